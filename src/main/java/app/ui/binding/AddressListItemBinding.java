/*
 * Base binding for an address list row: it exposes the label TextView and holds an
 * AddressListItem. Subclasses supply setItem(), and getItem() returns mItem, which is null until
 * something stores an item there.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.domain.model.address.AddressListItem;

public abstract class AddressListItemBinding extends ViewDataBinding {
  public final TextView labelText;

  public AddressListItem mItem;

  public AddressListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  public abstract void setItem(AddressListItem item);

  public AddressListItem getItem() {
    return mItem;
  }
}
