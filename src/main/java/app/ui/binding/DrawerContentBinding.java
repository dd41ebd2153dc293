/*
 * Abstract base for a binding whose root is a DrawerLayout that includes a MainBinding2; it keeps
 * both and makes the included binding a child of this one.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerContentBinding extends ViewDataBinding {
    // views
    public final MainBinding2 mMainContents;
    public final DrawerLayout mDrawer;

    public DrawerContentBinding(Object bindingComponent, View root, int localFieldCount,
                                MainBinding2 mainContents, DrawerLayout drawer) {
        super(bindingComponent, root, localFieldCount);
        this.mMainContents = mainContents;
        // The included binding may be absent, so it is only registered as a child when present.
        if (this.mMainContents != null) {
            setContainedBinding(mMainContents);
        }
        this.mDrawer = drawer;
    }
}
