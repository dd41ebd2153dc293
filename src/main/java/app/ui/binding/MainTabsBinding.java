/*
 * Base class for the main tabbed screen that keeps the included toolbar and loading bindings, the
 * tab layout and the pager; the tab line view is accepted but not stored. Each include that is not
 * null is registered with setContainedBinding, which attaches it to this binding as its parent.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.velririx.albus.china.view.AlbusTabLayout;

public abstract class MainTabsBinding extends ViewDataBinding {

    public final LoadingBinding loadingBinding;
    public final ToolbarTextBinding toolbarBinding;
    public final AlbusTabLayout tabLayout;
    public final ViewPager viewPager;
    /** The includes and root under the names the album list screen uses. */
    public final ToolbarTextBinding includeToolbar;
    public final LoadingBinding includeLoadingView;
    public final View contentLayout;

    public MainTabsBinding(Object bindingComponent, View view, int fieldCount,
                           LoadingBinding loadingBinding, ToolbarTextBinding toolbarBinding,
                           AlbusTabLayout tabLayout, View tabLine, ViewPager viewPager) {
        super(bindingComponent, view, fieldCount);
        this.loadingBinding = loadingBinding;
        ViewDataBinding loadingViewBindingParent = this.loadingBinding;
        if (loadingViewBindingParent != null) {
            setContainedBinding(loadingViewBindingParent);
        }
        this.toolbarBinding = toolbarBinding;
        ViewDataBinding toolbarBindingParent = this.toolbarBinding;
        if (toolbarBindingParent != null) {
            setContainedBinding(toolbarBindingParent);
        }
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        // These aliases hold the same objects as toolbarBinding, loadingBinding and the root view,
        // so either name reaches the same binding or view.
        this.includeToolbar = toolbarBinding;
        this.includeLoadingView = loadingBinding;
        this.contentLayout = view;
    }
}
