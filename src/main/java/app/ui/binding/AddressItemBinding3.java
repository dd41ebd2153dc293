/*
 * Holds the label TextView of an address list row and the AddressListItem bound to it. Subclasses
 * implement setAddress so that a new item marks the binding dirty and schedules a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.domain.model.address.AddressListItem;

public abstract class AddressItemBinding3 extends ViewDataBinding {
    public final TextView labelText;
    public AddressListItem mAddress;

    public AddressItemBinding3(Object bindingComponent, View root, int localFieldCount, TextView labelText) {
        super(bindingComponent, root, localFieldCount);

        this.labelText = labelText;
    }

    public abstract void setAddress(AddressListItem address);

    public AddressListItem getAddress() {
        return mAddress;
    }
}
