/*
 * Binds a ConstraintLayout root that holds a FrameLayout found by the container id, and passes
 * both views to the superclass. It has no observed fields or variables, so its only state is a
 * single dirty bit, which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class ContainerBinding4 extends FrameContainerBinding2 {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// The container takes slot 1, and the root always takes slot 0, so mapBindings is given
		// two slots.
		sViewsWithIds.put(R.id.container, 1);
	}

	public long mDirtyFlags = -1L;

	public ContainerBinding4(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private ContainerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(
				bindingComponent,
				root,
				0,
				(FrameLayout) bindings[1],
				(ConstraintLayout) bindings[0]
		);
		// rootLayout is not declared in this class and comes from the superclass. It must be
		// non-null by this point, and clearing its tag frees the tag mapBindings read.
		this.rootLayout.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
