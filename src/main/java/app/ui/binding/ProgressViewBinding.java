/*
 * Base class for progress layouts that keeps the root ConstraintLayout, passed in as container,
 * and the progress bar, plus a public AddressListViewModel field that subclasses read when they
 * bind the bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.address.edit.AddressListViewModel;

public abstract class ProgressViewBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;

    public AddressListViewModel viewModel;

    public ProgressViewBinding(Object bindingComponent, View view, int fieldCount, ConstraintLayout container, ProgressBar progressBar) {
        super(bindingComponent, view, fieldCount);
        this.rootLayout = container;
        this.progressBar = progressBar;
    }
}
