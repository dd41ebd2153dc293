/*
 * Abstract base for a label layout's binding, built from the common binding arguments plus the
 * label TextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBaseBinding extends ViewDataBinding {

    public LabelBaseBinding(Object bindingComponent, View root, int localFieldCount,
                            TextView label) {
        super(bindingComponent, root, localFieldCount);
    }
}
