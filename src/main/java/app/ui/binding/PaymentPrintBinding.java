/*
 * Abstract binding for a payment line of a print item. It has label, count, text and currency
 * views, a delete icon inside its own FrameLayout, and a guideline. The constructor hands setup to
 * the base class and stores none of these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentPrintBinding extends ViewDataBinding {
  public PaymentPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline6, ImageView paymentDelete, FrameLayout paymentDeleteView,
      TextView paymentDetailPrintCount, TextView paymentDetailPrintCurrency,
      TextView paymentDetailPrintLabel, TextView paymentDetailPrintText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
