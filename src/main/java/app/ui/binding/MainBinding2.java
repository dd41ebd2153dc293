/*
 * Base binding for the main screen. It holds the toolbar, the store and profile areas, the profile
 * badge, the list, the floating action button and two bindings for included layouts. The
 * constructor stores the views it exposes and registers each included binding through
 * setContainedBinding, so the library treats them as children of this binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MainBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView badgeProfile;
    @NonNull
    public final LoadingBinding loadingView;
    @NonNull
    public final PastMonthCoachBaseBinding pastMonthCoachView;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton mainFab;
    @NonNull
    public final androidx.appcompat.widget.Toolbar mainToolBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout profileLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.FrameLayout storeLayout;

    public MainBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView badgeProfile
        , android.widget.ImageView iconProfile
        , LoadingBinding loadingView
        , PastMonthCoachBaseBinding pastMonthCoachView
        , com.google.android.material.floatingactionbutton.FloatingActionButton mainFab
        , androidx.appcompat.widget.Toolbar mainToolBar
        , androidx.constraintlayout.widget.ConstraintLayout profileLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.FrameLayout storeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeProfile = badgeProfile;
        this.loadingView = loadingView;
        // Must follow the assignment, because it registers the field's current value; calling it
        // first would register null.
        setContainedBinding(this.loadingView);
        this.pastMonthCoachView = pastMonthCoachView;
        setContainedBinding(this.pastMonthCoachView);
        this.mainFab = mainFab;
        this.mainToolBar = mainToolBar;
        this.profileLayout = profileLayout;
        this.recyclerView = recyclerView;
        this.storeLayout = storeLayout;
    }
}
