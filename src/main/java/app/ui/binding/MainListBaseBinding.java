/*
 * Abstract base for a list screen that keeps four included-layout bindings as fields and links
 * each one to this binding. setContainedBinding makes this binding their container, so a rebind
 * request from an included binding is passed up to this one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainListBaseBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationBinding toolbarStandard;
    @NonNull
    public final GoodsNoticeBinding loadingView;
    @NonNull
    public final LoadingBinding bottomNavigation;
    @NonNull
    public final ToolbarBinding goodsNotice;

    public MainListBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            BottomNavigationBinding toolbarStandard,
            GoodsNoticeBinding loadingView,
            LoadingBinding bottomNavigation,
            RecyclerView recyclerView,
            ToolbarBinding goodsNotice
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarStandard = toolbarStandard;
        // The null check skips linking, so a missing include leaves the field null rather than
        // failing in setContainedBinding.
        if (this.toolbarStandard != null) {
            setContainedBinding(this.toolbarStandard);
        }
        this.loadingView = loadingView;
        if (this.loadingView != null) {
            setContainedBinding(this.loadingView);
        }
        this.bottomNavigation = bottomNavigation;
        if (this.bottomNavigation != null) {
            setContainedBinding(this.bottomNavigation);
        }
        this.goodsNotice = goodsNotice;
        if (this.goodsNotice != null) {
            setContainedBinding(this.goodsNotice);
        }
    }
}
