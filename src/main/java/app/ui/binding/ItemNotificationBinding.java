/*
 * Binds a notification list item. The constructor receives the date, icon, line, parent, text and
 * title views and exposes the parent ConstraintLayout as rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNotificationBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ItemNotificationBinding(Object bindingComponent, View root, int localFieldCount, TextView date, ImageView icon, View line, ConstraintLayout parent, TextView text, TextView title) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = parent;
    }
}
