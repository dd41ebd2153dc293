/*
 * Abstract holder for a list screen with a progress bar, a recycler view and an empty-state text.
 * It declares loading and CartViewModel variables that subclasses set through the abstract
 * setters. The loading and viewModel fields are there for those setters to fill, and nothing here
 * reads them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.view.CartViewModel;

public abstract class ProgressListBinding extends ViewDataBinding {
    public final TextView emptyText;
    public boolean loading;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public CartViewModel viewModel;

    public abstract void setLoading(boolean loading);

    public abstract void setViewModel(CartViewModel cartListViewModel);

    /**
     * Views arrive in the order progress bar, recycler view, empty text, matching how subclasses
     * pass their mapped slots.
     */
    public ProgressListBinding(Object component, View root, int localFieldCount, ProgressBar progressBar, RecyclerView recyclerView, TextView emptyText) {
        super(component, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
