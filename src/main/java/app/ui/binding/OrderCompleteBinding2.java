/*
 * Binds the order-complete screen: the toolbar, the scrolling share and invitation-code views, the
 * order list and three included layouts (bottom navigation, loading view and order images). A
 * subclass passes every view in one constructor call. Each included binding that is not null is
 * attached to this binding, so its rebind requests go through the parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderCompleteBinding2 extends ViewDataBinding {
    /**
     * These are the bindings of the included layouts. Any of them can be null, in which case it is
     * stored without being attached.
     */
    public final BottomNavigationBinding includeBottomNavigation;
    public final LoadingBinding includeLoadingView;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout contentContainer;
    public final TextView invitationCodeText;
    public final FrameLayout invitationCodeView;
    public final RelativeLayout orderView;
    public final ScrollView scrollView;
    public final ImageView shareImage;
    public final FrameLayout shareImageView;
    public final TextView shareMessage;
    public final TextView sharePrecaution;
    public final TextView shareText;
    public final FrameLayout shareView;
    public final TextView toolBarText;
    public final RelativeLayout topView;
    public final Toolbar toolBar;
    public final OrderImagesBaseBinding orderImages;

    /**
     * The subclass passes array slots to these parameters by position. If two parameters of the
     * same type swap places, the wrong view is bound to a field with no error.
     */
    public OrderCompleteBinding2(Object bindingComponent, View root, int localFieldCount, BottomNavigationBinding includeBottomNavigation, LoadingBinding includeLoadingView, CoordinatorLayout coordinatorLayout, FrameLayout contentContainer, TextView invitationCodeText, FrameLayout invitationCodeView, RelativeLayout orderView, ScrollView scrollView, ImageView shareIcon, ImageView shareImage, FrameLayout shareImageView, TextView shareMessage, TextView sharePrecaution, TextView shareText, FrameLayout shareView, TextView textView, RelativeLayout topView, OrderImagesBaseBinding orderImages, RecyclerView recyclerView, Toolbar toolBar, TextView toolBarText) {
        super(bindingComponent, root, localFieldCount);

        this.includeBottomNavigation = includeBottomNavigation;
        if ((this.includeBottomNavigation != null)) {
            // setContainedBinding makes this binding the container of the include. The include's
            // requestRebind is then routed to this binding instead of scheduling its own pass.
            setContainedBinding(includeBottomNavigation);
        }
        this.includeLoadingView = includeLoadingView;
        if ((this.includeLoadingView != null)) {
            setContainedBinding(includeLoadingView);
        }
        this.coordinatorLayout = coordinatorLayout;
        this.contentContainer = contentContainer;
        this.invitationCodeText = invitationCodeText;
        this.invitationCodeView = invitationCodeView;
        this.orderView = orderView;
        this.scrollView = scrollView;
        this.shareImage = shareImage;
        this.shareImageView = shareImageView;
        this.shareMessage = shareMessage;
        this.sharePrecaution = sharePrecaution;
        this.shareText = shareText;

        this.shareView = shareView;

        this.topView = topView;
        this.orderImages = orderImages;
        // Applies the same container registration to the order images include, so that it rebinds
        // together with this screen's binding.
        if ((this.orderImages != null)) {
            setContainedBinding(orderImages);
        }
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
        this.toolBarText = toolBarText;
    }
}
