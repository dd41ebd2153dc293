/*
 * Declares the binding base for a refreshable list screen with a progress bar, and holds the store
 * view model variable. The subclass ties the progress bar's visibility to that model's state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.store.category.StoreViewModel;

public abstract class SwipeListFragmentBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called; the subclass then treats the missing state as a hidden
   * progress bar.
   */
  public StoreViewModel viewModel;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;
  public SwipeListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
  public abstract void setViewModel(StoreViewModel viewModel);
}
