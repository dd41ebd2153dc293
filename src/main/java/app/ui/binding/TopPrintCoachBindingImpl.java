/*
 * Concrete binding for the top print coach layout. mapBindings fills four slots: the root
 * ConstraintLayout at 0 and the three ids registered in sViewsWithIds at 1 to 3. The constructor
 * passes them to the base class, clears the root's tag, registers this binding on the view and
 * invalidates itself. With no variables, the dirty flags only say whether a rebind is still due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class TopPrintCoachBindingImpl extends TopPrintCoachBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_print_coach, 1);
        sViewsWithIds.put(R.id.top_print_coach_text_01, 2);
        sViewsWithIds.put(R.id.top_print_coach_text_02, 3);
    }
    /**
     * All bits set at first, so hasPendingBindings() is true until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    public TopPrintCoachBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at index 0 plus the three ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TopPrintCoachBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are passed in id order, and slot 0 goes last to become the root field.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        // this.root is the ConstraintLayout field from slot 0, while root on the next line is the
        // View parameter.
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so running the bindings only resets the flags to 0.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Sets a single flag bit and calls requestRebind(); hasPendingBindings() then reports true until executeBindings() clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observed fields (local field count 0), so no change marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since the layout declares none.
        return false;
    }
}
