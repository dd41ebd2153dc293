/*
 * Base class for the order detail layout. Its constructor receives the text views, section
 * layouts, divider and action button but stores none of them, so no view reference can be reached
 * through this class; it only forwards the component, the root view and the field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderDetailBinding extends ViewDataBinding {

    public OrderDetailBinding(Object bindingComponent, View view, int fieldCount,
                              TextView orderNumberText, TextView orderDateText,
                              TextView orderStatusText, ConstraintLayout addressLayout,
                              ConstraintLayout productLayout, TextView productNameText,
                              TextView productPriceText, TextView productQuantityText,
                              ConstraintLayout totalLayout, TextView totalLabelText,
                              TextView totalValueText, Button actionButton,
                              TextView shippingText, TextView paymentText,
                              ConstraintLayout noteLayout, View divider, TextView noteText,
                              TextView noteValueText, ConstraintLayout footerLayout) {
        super(bindingComponent, view, fieldCount);
    }
}
