/*
 * Binds the main tabbed screen: a root layout holding an included toolbar, an included loading
 * view, a tab layout, a tab line and a ViewPager. The static slot tables feed mapBindings, and the
 * constructor hands the nested bindings and views to MainTabsBinding, which adopts the includes as
 * contained bindings. Two observed local fields set dirty bits 1 and 2, and invalidateAll sets bit
 * 4. A bind pass only runs the toolbar and loading bindings, because no view here takes a bound
 * value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.velririx.albus.china.R;
import co.velririx.albus.china.view.AlbusTabLayout;

public class MainBinding extends MainTabsBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public MainBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root at 0, the toolbar include at 1, the loading include at 2, and the
        // tab layout, tab line and pager at 3 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewIds));
    }

    // Maps the layout's views once and hands them to the parent constructor.
    private MainBinding(DataBindingComponent bindingComponent, View view, Object[] map) {
        // The field count of 2 matches the two cases in onFieldChange.
        super(bindingComponent, view, 2, (LoadingBinding) map[2], (ToolbarTextBinding) map[1],
                (AlbusTabLayout) map[3], (View) map[4], (ViewPager) map[5]);
        rootLayout = (ConstraintLayout) map[0];
        rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarViewModel(fieldId);
            case 1:
                return onChangeLoadingViewModel(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeToolbarViewModel(int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either nested binding counts as pending for the whole screen, so a
        // caller that waits on hasPendingBindings also waits for the includes.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any field bits with 4 and then invalidates both includes, so the next pass
            // refreshes all three bindings.
            dirtyFlags = 4L;
        }
        toolbarBinding.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The toolbar binding runs before the loading binding in every pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(loadingBinding);
    }

    public final boolean onChangeLoadingViewModel(int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit under slot 0, the root, and go to slots 1 and 2 in the order their
        // layout names are listed.
        includes.setIncludes(0,
                new String[]{"include_toolbar_white", "loading_view"},
                new int[]{1, 2},
                new int[]{R.layout.include_toolbar_white,
                        co.velririx.albus.china.R.layout.loading_view});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tab_layout, 3);
        viewIds.put(R.id.tab_line, 4);
        viewIds.put(R.id.view_pager, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
