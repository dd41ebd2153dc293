/*
 * Base class for icon rows whose constructor takes an icon, a divider and a label but keeps none
 * of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {

    public IconRowBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, View dividerLine, TextView label) {
        super(bindingComponent, root, localFieldCount);
    }
}
