/*
 * Base binding for a detail row bound to a ProductPair. It keeps the thumbnail, arrow image, title
 * and subtitle texts, the info and action layouts, and a value and label text. Subclasses store
 * the item through setItem().
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.cart.ProductPair;

public abstract class DetailRowBinding extends ViewDataBinding {
  public final ImageView thumbnail;

  public final ConstraintLayout infoLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView arrowImage;

  public final ConstraintLayout actionLayout;

  public final TextView valueText;

  public final TextView labelText;

  public ProductPair mItem;

  public DetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView thumbnail, ConstraintLayout infoLayout, TextView titleText,
      TextView subtitleText, ImageView arrowImage, ConstraintLayout actionLayout,
      TextView valueText, TextView labelText) {
    // The divider argument is not stored as a field, while each of the other eight views gets one.
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.arrowImage = arrowImage;
    this.actionLayout = actionLayout;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  public abstract void setItem(ProductPair item);

  /**
   * Returns mItem as it stands, which is null until something stores a ProductPair there.
   */
  public ProductPair getItem() {
    return mItem;
  }
}
