/*
 * Declares the typed views and the cart view model variable for a toolbar layout with left and
 * right images and a title text. The concrete subclass supplies the views and reacts when
 * setViewModel is called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.cart.view.CartViewModel;

public abstract class HistoryToolbarBinding extends ViewDataBinding {
  /**
   * Not final, because it is set through setViewModel and read by the subclass only when a click
   * arrives. It may therefore be null until a model is bound.
   */
  public CartViewModel viewModel;
  public final ImageView leftImage;
  public final ImageView rightImage;
  public final Toolbar toolBar;
  public final TextView toolBarText;
  public HistoryToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomNavigation, FrameLayout container, ImageView leftImage,
      ImageView rightImage, FrameLayout toolBarHistoryFrame, Toolbar toolBar,
      TextView toolBarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.toolBar = toolBar;
    this.toolBarText = toolBarText;
  }
  public abstract void setViewModel(CartViewModel viewModel);
}
