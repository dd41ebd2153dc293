/*
 * Abstract ViewDataBinding base whose constructor also takes a TextView and forwards the
 * component, root view and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
    public TextBaseBinding(
            Object bindingComponent, View root, int localFieldCount,
            TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
