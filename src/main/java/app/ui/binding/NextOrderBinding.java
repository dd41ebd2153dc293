/*
 * Binds a root ConstraintLayout with a TextView found by R.id.main_content_next_order_text, and
 * hands that view to TitleBaseBinding. It has no variables or observed fields, so the dirty flags
 * only mark a pending refresh. invalidateAll sets 1 and schedules a rebind, executeBindings clears
 * the flags, and hasPendingBindings reports whether they are non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import co.velririx.albus.china.R;

public class NextOrderBinding extends TitleBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text view goes to slot 1; the root is slot 0.
        sViewsWithIds.put(R.id.main_content_next_order_text, 1);
    }
    // views
    public final ConstraintLayout mRoot;
    // values
    public long mDirtyFlags;

    public NextOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    // The mapped views are looked up once and handed over as an array.
    private NextOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (TextView) bindings[1]);

        mDirtyFlags = -1;
        this.mRoot = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the text view is id-mapped.
        this.mRoot.setTag(null);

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
            mDirtyFlags = 1;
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
