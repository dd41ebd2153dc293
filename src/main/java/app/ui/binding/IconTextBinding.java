/*
 * Abstract base for an icon-and-label layout; only its root reaches ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    public IconTextBinding(Object obj, View view, int i, ImageView imageIcon, TextView labelText) {
        super(obj, view, i);
    }
}
