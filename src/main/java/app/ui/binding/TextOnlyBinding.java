/*
 * Abstract base for a layout with one title TextView, which the constructor accepts but does not
 * store.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {
    public TextOnlyBinding(Object component, View root, int localFieldCount, TextView title) {
        super(component, root, localFieldCount);
    }
}
