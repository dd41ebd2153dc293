/*
 * Abstract binding for an order sheet. It has a title bar with a cancel text, a price row, a print
 * section (an item list plus count, white border and album rows), a store list, an address row and
 * an order button. Most of this sits under a nested scroll view. The constructor takes every view
 * but keeps only the root layout as a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderSheetBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public OrderSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView addressLabel, ConstraintLayout addressRootView, TextView cancel,
      View itemLine, NestedScrollView orderBottomScroll, ConstraintLayout rootLayout,
      Button orderButton, View orderButtonLine, ConstraintLayout orderButtonRoot,
      FrameLayout orderRootView, TextView price, TextView priceLabel, View priceLine,
      ConstraintLayout priceRootView, TextView printAlbum, TextView printAlbumLabel,
      TextView printCount, TextView printCountLabel, View printCountLine, View printLine,
      TextView printOrderLabel, RecyclerView printRecycleView, View printShadow,
      ConstraintLayout printView, TextView printWhiteBorder, TextView printWhiteBorderLabel,
      View printWhiteBorderLine, View space, TextView storeLabel, RecyclerView storeRecycleView,
      ConstraintLayout storeView, TextView title, View titleLine,
      ConstraintLayout titleRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
