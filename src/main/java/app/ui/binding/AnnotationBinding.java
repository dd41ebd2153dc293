/*
 * Binds a ConstraintLayout root with one TextView, found by the annotation id, and passes that
 * view to the superclass. It observes no fields and takes no variables, so its only state is a
 * dirty flag. invalidateAll sets bit 1 and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class AnnotationBinding extends TitleBinding {

	/**
	 * Null because there are no include tags to resolve, so mapBindings needs only the id table.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.annotation, 1);
	}

	public long mDirtyFlags = -1L;

	@NonNull
	public final ConstraintLayout rootLayout;

	public AnnotationBinding(DataBindingComponent bindingComponent, View root) {
		// There are two slots: the root in 0 and the annotation view in 1.
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private AnnotationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(
				bindingComponent,
				root,
				0,
				(TextView) bindings[1]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// mapBindings found this view through its tag, and clearing the tag leaves it free for
		// other use.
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
