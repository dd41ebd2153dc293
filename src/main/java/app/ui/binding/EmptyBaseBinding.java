package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout that exposes no views beyond the root.
 */
public abstract class EmptyBaseBinding extends ViewDataBinding {
    public EmptyBaseBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
