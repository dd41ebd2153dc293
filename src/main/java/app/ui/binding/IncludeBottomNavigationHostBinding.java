/*
 * Abstract holder for a layout that includes the bottom navigation layout. It stores the included
 * binding and the root ConstraintLayout, and it drops the container FrameLayout argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeBottomNavigationHostBinding extends ViewDataBinding {
    public final BottomNavigationBinding bottomNavigation;
    public final ConstraintLayout containerLayout;

    public IncludeBottomNavigationHostBinding(Object component, View root, int localFieldCount, FrameLayout container, BottomNavigationBinding bottomNavigation, ConstraintLayout containerLayout) {
        super(component, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        // Links the child to this binding, so a rebind request from the child goes through this
        // binding's passes.
        setContainedBinding(this.bottomNavigation);
        this.containerLayout = containerLayout;
    }
}
