/*
 * Binding base for a refreshable list screen with a progress bar, RecyclerView, message text and
 * SwipeRefreshLayout. It holds two variables, a model and a loading flag. Subclasses set them
 * through setModel and setLoading, and the getters read back the stored fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import telvovan.TelvoVanViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView messageText;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Null until setModel is called.
     */
    public TelvoVanViewModel mModel;
    /**
     * false until setLoading is called, so the binding starts in the not-loading branch.
     */
    public boolean mLoading;

    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar, RecyclerView recyclerView, TextView messageText
        , SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Implementations should store the model in mModel so getModel returns it.
     */
    public abstract void setModel(TelvoVanViewModel model);

    public TelvoVanViewModel getModel() {
        return mModel;
    }

    /**
     * Implementations should store the flag in mLoading so getLoading returns it.
     */
    public abstract void setLoading(boolean loading);

    public boolean getLoading() {
        return mLoading;
    }
}
