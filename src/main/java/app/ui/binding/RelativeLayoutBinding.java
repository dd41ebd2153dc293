/*
 * Binds a layout that is a single RelativeLayout with no ids, includes, observed fields or
 * variables. The root is the only slot mapBindings fills. invalidateAll sets dirty bit 1 and
 * requests a rebind, and executeBindings clears the bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RelativeLayoutBinding extends SimpleLayoutBaseBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Null because no child view needs a slot.
	 */
	public static final SparseIntArray sViewsWithIds = null;

	public long mDirtyFlags = -1L;

	@NonNull
	public final RelativeLayout rootLayout;

	public RelativeLayoutBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	private RelativeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(
				bindingComponent,
				root,
				0
		);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Marks the new binding dirty so the first rebind pass runs executeBindings.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
