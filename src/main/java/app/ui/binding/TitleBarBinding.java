/*
 * Concrete binding for a title bar whose single TextView sits in a root ConstraintLayout. It has
 * no variables or observed data, so after the constructor's invalidateAll() one executeBindings()
 * pass clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.qiyukf.unicorn.R;

public class TitleBarBinding extends TextOnlyBinding {
	
	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray idToIndex;
	static {
		idToIndex = new SparseIntArray();
		// The title id comes from com.qiyukf.unicorn.R, which is imported in place of the app's R;
		// slot 1 is the title and slot 0 the root.
		idToIndex.put(R.id.title, 1);
	}
	
	public final ConstraintLayout rootLayout;
	
	/**
	 * 1 after the constructor until a rebind runs, then 0.
	 */
	public long dirtyFlags = -1;
	
	public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, idToIndex));
	}
	
	// Receives the views looked up once by the public constructor.
	private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Only the title goes to the base constructor; the root is kept here as rootLayout.
		super(bindingComponent, root, 0, (TextView) bindings[1]);
		this.rootLayout = ((ConstraintLayout) bindings[0]);
		rootLayout.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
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
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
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
