/*
 * Abstract holder for a toolbar-and-tabs screen. It stores the home tab, cart icon, cart count
 * text, tab layout, toolbar, toolbar text and view pager, and it declares the StoreViewModel
 * variable that subclasses bind. The bottom navigation, cart text and toolbar frame arguments are
 * accepted but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.cart.StoreViewModel;
import co.velririx.albus.china.view.SwipeSwichableViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ToolbarTabsBinding extends ViewDataBinding {
    public final TextView cartCountText;
    public final ImageView cartIcon;
    public final ConstraintLayout homeTab;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView toolbarText;
    public StoreViewModel viewModel;
    public final SwipeSwichableViewPager viewPager;

    public abstract void setViewModel(StoreViewModel cartViewModel);

    public ToolbarTabsBinding(Object component, View root, int localFieldCount, ConstraintLayout bottomNavigation, ConstraintLayout homeTab, TextView cartText, ImageView cartIcon, TextView cartItemCount, TabLayout tabLayout, FrameLayout toolbarLayout, Toolbar toolbar, TextView toolbarText, SwipeSwichableViewPager viewPager) {
        super(component, root, localFieldCount);
        this.homeTab = homeTab;
        this.cartIcon = cartIcon;
        // The count field takes the cartItemCount argument, not cartText.
        this.cartCountText = cartItemCount;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
        this.viewPager = viewPager;
    }
}
