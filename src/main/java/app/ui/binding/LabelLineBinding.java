/*
 * Base binding for a label with a divider line in a constraint root. Only the root layout is kept
 * as a field, and the component, root view and local field count go up to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelLineBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LabelLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView label
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.view.View line
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
