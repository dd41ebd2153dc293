/*
 * Main-screen binding that also drives two included layouts, a loading view and a coach view.
 * mapBindings builds the child bindings into slots 1 and 2, and changes they report come back
 * through onFieldChange. invalidateAll, hasPendingBindings and executeBindings each act on this
 * binding and then on both children, so one parent pass also rebinds the included layouts. No
 * variables exist, so setVariable refuses every id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class MainBindingImpl extends MainBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 10 binding slots. setIncludes says that the root at index 0 contains two
        // included layouts, which mapBindings places in slots 1 and 2 using the given layout
        // resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"loading_view", "include_past_month_coach_view"}
            , new int[] {1, 2}
            , new int[] {R.layout.loading_view, R.layout.include_past_month_coach_view});
        sViewsWithIds = new SparseIntArray();
        // Plain views with ids take slots 3 to 9, after the two included layouts.
        sViewsWithIds.put(R.id.main_tool_bar, 3);
        sViewsWithIds.put(R.id.store, 4);
        sViewsWithIds.put(R.id.profile, 5);
        sViewsWithIds.put(R.id.icon_profile, 6);
        sViewsWithIds.put(R.id.badge_profile, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.main_fab, 9);
    }
    // views
    @NonNull
    public final CoordinatorLayout rootView;

    public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two included bindings handled as cases 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (LoadingBinding) bindings[1]
            , (PastMonthCoachBaseBinding) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the all-values bit above the two child bits. The children are invalidated
            // too, so hasPendingBindings stays true until they rebind.
            mDirtyFlags = 0x4L;
        }
        loadingView.invalidateAll();
        pastMonthCoachView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; a clean parent still reports pending work if either
        // included binding has some.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (pastMonthCoachView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field id other than 0 or 1 falls through to false, meaning nothing was marked.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged(fieldId);
            case 1 :
                return onCoachChanged(fieldId);
        }
        return false;
    }
    // field id 0 means every property of the included binding changed
    public final boolean onLoadingChanged(int fieldId) {
        switch (fieldId) {
            // Example: a change with fieldId 0 sets bit 0x1 and returns true; any other fieldId
            // leaves the flags unchanged and returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onCoachChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are reset before the children run, and both children are executed
            // whichever bits were set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingView);
        executeBindingsOn(pastMonthCoachView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): pastMonthCoachView
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
