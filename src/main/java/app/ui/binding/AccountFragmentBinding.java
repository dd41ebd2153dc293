/*
 * Exposes the account screen's list view as a typed field, and inflates that screen's layout
 * through the data binding library. The library returns the concrete subclass, whose constructor
 * fills the field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.velririx.albus.china.R;

public abstract class AccountFragmentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public AccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Passes the caller's parent and attach flag through unchanged. With attachToRoot false, the
   * parent only supplies layout parameters and the new view is not added to it.
   */
  public static AccountFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (AccountFragmentBinding) inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
