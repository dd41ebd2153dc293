/*
 * Binds a toolbar with a title. It stores the toolbar and one TextView, and exposes that TextView
 * under both toolBarTitle and text, so both fields always refer to the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTextBinding extends ViewDataBinding {
    public final TextView toolBarTitle;
    public final Toolbar toolBar;
    /** The title view under the name the album detail screen uses. */
    public final TextView text;

    public ToolbarTextBinding(Object bindingComponent, View root, int localFieldCount, TextView text, Toolbar toolBar) {
        super(bindingComponent, root, localFieldCount);

        this.toolBarTitle = text;

        this.toolBar = toolBar;
        this.text = text;
    }
}
