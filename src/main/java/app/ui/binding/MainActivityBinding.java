/*
 * Declares the main screen's binding base: app bar, toolbar, tabs, view pager and the included
 * navigation header binding. The header binding is stored and linked as a contained binding, so
 * its rebinds are tied to this one.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainActivityBinding extends ViewDataBinding {
  public final MainNavigationBinding navigationHeader;
  public final TabLayout tabLayout;
  public final Toolbar toolBar;
  public final ViewPager viewPager;
  public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MainNavigationBinding navigationHeader, TabLayout tabLayout,
      Toolbar toolBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationHeader = navigationHeader;
    // Reads the field assigned on the line above, so this call must stay after it. It ties the
    // header binding to this one as its container.
    setContainedBinding(this.navigationHeader);
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }
}
