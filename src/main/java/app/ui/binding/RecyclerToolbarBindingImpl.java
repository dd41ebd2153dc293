/*
 * Concrete binding for a layout with an included toolbar above a RecyclerView. mapBindings fills
 * three slots: the RelativeLayout root at 0, the toolbar include at 1 and the recycler at 2. Bit
 * 0x2 of the dirty flags marks a full invalidation and bit 0x1 a change reported by the toolbar
 * binding. invalidateAll(), hasPendingBindings() and executeBindings() each also act on the
 * toolbar, so its state is part of this binding's state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.velririx.albus.china.R;

public class RecyclerToolbarBindingImpl extends RecyclerToolbarBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 3 to match the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // toolbar_standard_view is paired with index 1, the slot the constructor casts to
        // ToolbarBinding; recycler_view takes index 2.
        sIncludes.setIncludes(0
                , new String[] {"toolbar_standard_view"}
                , new int[] {1}
                , new int[] {R.layout.toolbar_standard_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    /**
     * -1 sets every bit, so the binding reports pending work until executeBindings() first clears
     * it; invalidateAll() sets it to 2.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root RelativeLayout from slot 0, kept so its tag can be cleared.
     */
    public final RelativeLayout mboundView0;

    public RecyclerToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the toolbar binding is the one observed field, reported as
        // localFieldId 0.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (ToolbarBinding) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll() calls toolbar.invalidateAll(), so it has to come after super has set toolbar.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, can dirty this binding; other ids return false.
        switch (localFieldId) {
            case 0 :
                ToolbarBinding changedToolbar = (ToolbarBinding) object;
                return onChangeToolbar(fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks a change, by setting bit 0x1; after invalidateAll() the flags are 2, so a toolbar
     * change makes them 3.
     */
    public final boolean onChangeToolbar(int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too, even when this binding's own
        // flags are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        // The toolbar is invalidated first, so both bindings are dirty when the requested rebind
        // runs.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing happens before the toolbar runs, so a toolbar change reported during
            // executeBindingsOn() leaves a fresh bit set.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, since the layout declares none.
        return false;
    }
}
