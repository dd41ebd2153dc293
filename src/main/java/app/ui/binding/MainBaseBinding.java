/*
 * Abstract data-binding base for the main screen layout with a toolbar, a back image, a title and
 * a footer. It keeps five of the views it receives and holds the CartViewModel that subclasses set
 * through setViewModel().
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.cart.viewmodel.CartViewModel;

public abstract class MainBaseBinding extends ViewDataBinding {
	
	public final ConstraintLayout parentLayout;
	public final ImageView backImage;
	public final TextView titleText;
	public final Toolbar toolbar;
	public final TextView toolbarTitle;
	
	public CartViewModel viewModel;
	
	/**
	 * parentLayout receives the footerLayout argument, not the bottomNavigation one.
	 */
	public MainBaseBinding(Object object, View root, int localFieldCount, ConstraintLayout bottomNavigation, ConstraintLayout footerLayout, TextView cartText, FrameLayout container,
						   ImageView backImage,
						   TextView titleText, FrameLayout toolBarHistoryFrame, Toolbar toolbar, TextView toolbarTitle) {
		super(object, root, localFieldCount);
		this.parentLayout = footerLayout;
		this.backImage = backImage;
		this.titleText = titleText;
		this.toolbar = toolbar;
		this.toolbarTitle = toolbarTitle;
	}
	
	public abstract void setViewModel(CartViewModel cartViewModel);
}
