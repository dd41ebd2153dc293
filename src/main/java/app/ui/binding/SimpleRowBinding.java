/*
 * Base class for label-and-value rows whose constructor takes both texts and a divider but stores
 * none of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleRowBinding extends ViewDataBinding {

    public SimpleRowBinding(Object bindingComponent, View root, int localFieldCount, TextView label, View dividerLine, TextView value) {
        super(bindingComponent, root, localFieldCount);
    }
}
