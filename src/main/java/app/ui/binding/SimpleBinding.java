/*
 * Abstract base that adds nothing to ViewDataBinding, passing its arguments straight through.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {

    public SimpleBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
