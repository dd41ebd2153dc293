/*
 * Concrete binding for a layout made of a single root ConstraintLayout. With no id map,
 * mapBindings fills just slot 0, which is kept as rootLayout2. There are no variables or observed
 * fields, so the one rebind the constructor requests only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class SingleLayoutBinding extends EmptyBaseBinding {
	
	public static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Null because the root, found through its tag, is the only mapped view.
	 */
	public static final SparseIntArray idToIndex = null;
	
    public final ConstraintLayout rootLayout2;
	
	public long dirtyFlags = -1;
	
	public SingleLayoutBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, idToIndex));
	}
	
	// Receives the views looked up once by the public constructor.
	private SingleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base constructor receives no views, so this class stores the root itself.
		super(bindingComponent, root, 0);
		this.rootLayout2 = ((ConstraintLayout) bindings[0]);
		rootLayout2.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}
	
	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
