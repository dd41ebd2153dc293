/*
 * Abstract base exposing a toolbar and its title text view, stored as given by a subclass that
 * maps the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public ToolbarBinding(Object obj, View view, int i, Toolbar toolbar, TextView textView) {
        super(obj, view, i);
        this.toolbar = toolbar;
        this.toolbarTitle = textView;
    }
}
