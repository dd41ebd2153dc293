/*
 * Concrete binding for the container layout. mapBindings fills a two-slot array: slot 0 is the
 * ConstraintLayout root and slot 1 is the view with R.id.container. The constructor hands both
 * slots to the base class. With no variables, the dirty flags only track whether invalidateAll()
 * has asked for a rebind since the last executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class ContainerBindingImpl extends ContainerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
    }
    /**
     * Starts with all bits set, so hasPendingBindings() is true before executeBindings() first clears it.
     */
    public long mDirtyFlags = -1L;

    public ContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at index 0 plus the single id in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // this.root is the ConstraintLayout field set by super from slot 0, not the View parameter
        // of the same name used on the next line.
        this.root.setTag(null);
        // Stores this binding on the root view under the data binding id, so the binding can be
        // found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Last step, after both tags are set: flags become 1 and requestRebind() is called.
        invalidateAll();
    }

    /**
     * Clears the flags, so hasPendingBindings() returns false until invalidateAll() runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Nothing is observed (local field count 0), so field changes never dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id; the layout declares none.
        return false;
    }
}
