/*
 * Binds a root ConstraintLayout holding a label TextView found by R.id.label, and hands that view
 * to LabelBaseBinding. With no variables or observed fields, the dirty flags only mark a pending
 * refresh. invalidateAll sets 1, executeBindings clears the flags without touching any view, and
 * hasPendingBindings reports whether they are non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import co.velririx.albus.china.R;

public class LabelBinding2 extends LabelBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final ConstraintLayout mRoot;
    // values
    public long mDirtyFlags;


    static {
        sViewsWithIds = new SparseIntArray();
        // The label goes to slot 1; the root is slot 0.
        sViewsWithIds.put(R.id.label, 1);
    }

    public LabelBinding2(DataBindingComponent component, View root) {
        // Two slots: the root and the label.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    // The mapped views are looked up once and handed over as an array.
    private LabelBinding2(DataBindingComponent component, View root, Object[] bindings) {

        super(component, root, 0, (TextView) bindings[1]);

        // All bits are set until invalidateAll replaces the value with 1.
        this.mDirtyFlags = -1;
        this.mRoot = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the label is listed in sViewsWithIds.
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
