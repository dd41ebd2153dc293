/*
 * Abstract binding for a ConstraintLayout root holding a RecyclerView, with an address list view
 * model as its variable. The setter is left to the subclass, and getViewModel returns whatever was
 * stored last, or null before any call.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.edit.AddressListViewModel;

public abstract class RecyclerContentBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public AddressListViewModel mViewModel;

  public RecyclerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(AddressListViewModel viewModel);

  public AddressListViewModel getViewModel() {
    return mViewModel;
  }
}
