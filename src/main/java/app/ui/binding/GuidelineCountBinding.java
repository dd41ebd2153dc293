/*
 * Base binding for a label, count and value layout with two guidelines. It forwards the component,
 * root view and local field count to ViewDataBinding and declares no view fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GuidelineCountBinding extends ViewDataBinding {

    public GuidelineCountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView count
        , androidx.constraintlayout.widget.Guideline guideline7
        , androidx.constraintlayout.widget.Guideline guideline9
        , android.widget.TextView label
        , android.widget.TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
