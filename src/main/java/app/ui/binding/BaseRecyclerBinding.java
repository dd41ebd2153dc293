/*
 * Shared base for list screens that combine a RecyclerView with three included layouts: toolbar,
 * loading view and bottom navigation. The constructor stores each reference. It registers every
 * non-null included binding as contained in this one.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    public final BottomNavigationBinding bottomNavigation;
    public final LoadingBinding loadingView;
    /**
     * The RecyclerView is a plain view, not a child binding, so it is stored without registration.
     */
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbar;

    public BaseRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationBinding bottomNavigation, LoadingBinding loadingView
        , RecyclerView recyclerView, ToolbarBinding toolbar) {
        // Each included binding is checked for null before registration, so a layout variant
        // without one of them still constructs.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        // included layouts point back to this binding
        if (this.bottomNavigation != null) {
            setContainedBinding(bottomNavigation);
        }
        this.loadingView = loadingView;
        if (this.loadingView != null) {
            setContainedBinding(loadingView);
        }
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        if (this.toolbar != null) {
            setContainedBinding(toolbar);
        }
    }
}
