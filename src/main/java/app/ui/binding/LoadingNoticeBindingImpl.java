/*
 * Concrete binding for the notice layout, which nests the loading view binding. Slot 1 of the
 * mapped array is the included loading layout, and slots 2 and 3 hold the TextView and
 * RecyclerView. The dirty flags use bit 0x2 for a full invalidation and bit 0x1 for a change
 * reported by the loading view. Invalidation, the pending check and execution are each also
 * applied to the included binding, so parent and child stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.velririx.albus.china.R;

public class LoadingNoticeBindingImpl extends LoadingNoticeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the four slots passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // loading_view is paired with index 1, which the constructor casts to LoadingBinding;
        // none_text and recycler_view take 2 and 3.
        sIncludes.setIncludes(0
                , new String[] {"loading_view"}
                , new int[] {1}
                , new int[] {R.layout.loading_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.none_text, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() is true from the start; invalidateAll() then sets
     * it to 2.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout from slot 0, kept only so its tag can be cleared.
     */
    public final ConstraintLayout mboundView0;

    public LoadingNoticeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LoadingNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included loading binding is the one observed field, reported as
        // localFieldId 0.
        super(bindingComponent, root, 1
                , (LoadingBinding) bindings[1]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll() calls loadingView.invalidateAll(), so it has to come after super has set loadingView.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the loading view, is handled; any other id returns false and leaves
        // the flags alone.
        switch (localFieldId) {
            case 0 :
                LoadingBinding changedLoadingView = (LoadingBinding) object;
                return onChangeLoadingView(fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1; after invalidateAll() the flags are 2, so a loading view change makes them
     * 3.
     */
    public final boolean onChangeLoadingView(int fieldId) {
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
        // Even when its own flags are clear, this binding still reports pending work while the
        // included loading binding has some.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        // Invalidates the child before requesting the rebind, so both bindings are dirty when it
        // runs.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared inside the lock before the child runs, so a change reported during
            // executeBindingsOn() sets a new bit that stays set.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(loadingView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables in this layout, so every id is refused.
        return false;
    }
}
