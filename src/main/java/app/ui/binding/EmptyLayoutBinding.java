/*
 * Binds a layout that is just a root ConstraintLayout and hands it to ContainerBaseBinding as
 * rootLayout. There are no variables or observed fields, so the dirty flags only track whether a
 * refresh is pending. invalidateAll sets 1 and schedules a rebind, executeBindings clears the
 * flags, and hasPendingBindings reports whether they are non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class EmptyLayoutBinding extends ContainerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // values
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EmptyLayoutBinding(DataBindingComponent bindingComponent, View root) {

        // mapBindings returns a one-slot array, and its slot 0, the root, is passed straight to
        // the base constructor.
        super(bindingComponent, root, 0,
                (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0]);

        // All bits are set until invalidateAll replaces the value with 1.
        mDirtyFlags = -1;
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }
}
