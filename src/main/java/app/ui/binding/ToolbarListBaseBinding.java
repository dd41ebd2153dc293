/*
 * Abstract base for a screen with a toolbar, title text, list and root RelativeLayout plus two
 * included layout bindings, all passed in by a subclass and kept in final fields. The two included
 * bindings are linked through setContainedBinding, so this binding acts as their container and
 * receives their rebind requests.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBaseBinding extends ViewDataBinding {
    @NonNull
    public final SwitchRowBinding whiteBorderOrder;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final BottomNavigationBinding toolbarStandard;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootLayout;

    public ToolbarListBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            SwitchRowBinding whiteBorderOrder,
            Toolbar toolbar,
            TextView titleText,
            BottomNavigationBinding toolbarStandard,
            RecyclerView recyclerView, RelativeLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.whiteBorderOrder = whiteBorderOrder;
        // A null included binding is stored without being linked, which keeps the
        // setContainedBinding call from receiving null.
        if (this.whiteBorderOrder != null) {
            setContainedBinding(this.whiteBorderOrder);
        }
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.toolbarStandard = toolbarStandard;
        if (this.toolbarStandard != null) {
            setContainedBinding(this.toolbarStandard);
        }
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
}
