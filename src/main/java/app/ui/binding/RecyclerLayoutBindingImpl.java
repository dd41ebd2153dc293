/*
 * Maps the list layout into BaseRecyclerBinding, whose three included bindings each get a local
 * field. A change reported on a child sets that child's dirty bit. invalidateAll resets this
 * binding and all three children. executeBindings clears the flags and runs the toolbar, then the
 * bottom bar, then the loading view. hasPendingBindings is true while any of the four has work
 * left.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.velririx.albus.china.R;

public class RecyclerLayoutBindingImpl extends BaseRecyclerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    public long mDirtyFlags;

    static {
        // The layout has 5 slots. Includes inside the root at slot 0 take slot 1 (toolbar), slot 2
        // (bottom navigation) and slot 3 (loading view).
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"toolbar_standard_view", "include_bottom_navigation", "loading_view"}, new int[] {1, 2, 3}, new int[] {R.layout.toolbar_standard_view, R.layout.include_bottom_navigation, R.layout.loading_view});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id at slot 4.
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public RecyclerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecyclerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved: 0 toolbar, 1 loading view, 2 bottom navigation,
        // matching onFieldChange.
        super(bindingComponent, root, 3, (BottomNavigationBinding) bindings[2], (LoadingBinding) bindings[3], (RecyclerView) bindings[4], (ToolbarBinding) bindings[1]);
        // All bits start set until invalidateAll narrows them to 8.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Local field 2 maps here. fieldId 0 sets bit 4; any other id is ignored.
     */
    public final boolean onBottomNavigationChanged(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }

        return false;
    }

    /**
     * Local field 1 maps here. fieldId 0 sets bit 2.
     */
    public final boolean onLoadingChanged(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }

    /**
     * Local field 0 maps here. fieldId 0 sets bit 1.
     */
    public final boolean onToolbarChanged(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbar.hasPendingBindings()) {
            return true;
        }

        if (this.bottomNavigation.hasPendingBindings()) {
            return true;
        }

        if (this.loadingView.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 marks a full invalidation of this binding. Each child gets its own
            // invalidateAll so it redraws too.
            this.mDirtyFlags = 8L;
        }

        this.toolbar.invalidateAll();
        this.bottomNavigation.invalidateAll();
        this.loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged(fieldId);
            case 1:
                return onLoadingChanged(fieldId);
            case 2:
                return onBottomNavigationChanged(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

        executeBindingsOn(toolbar);
        executeBindingsOn(bottomNavigation);
        executeBindingsOn(loadingView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
