/*
 * Binds the coach layout: a root ConstraintLayout at slot 0, plus a FrameLayout and a TextView
 * found by id, all handed to PastMonthCoachBaseBinding. With no variables or observed fields, the
 * dirty flags only mark a pending refresh. invalidateAll sets 1, executeBindings clears the flags,
 * and hasPendingBindings reports whether they are non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import co.velririx.albus.china.R;

public class PastMonthCoachBinding extends PastMonthCoachBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    // values
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // past_month_coach goes to slot 1 and top_print_coach_text to slot 2.
        sViewsWithIds.put(R.id.past_month_coach, 1);
        sViewsWithIds.put(R.id.top_print_coach_text, 2);
    }

    public PastMonthCoachBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // The mapped views are looked up once and handed over as an array.
    private PastMonthCoachBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes mContainer.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1],
                (ConstraintLayout) bindings[0], (TextView) bindings[2]);

        // The field initializer already set -1; invalidateAll below replaces it with 1.
        this.mDirtyFlags = -1;
        // Only the container's tag is cleared; the other two views are id-mapped.
        this.mContainer.setTag(null);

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
