/*
 * Abstract base for a binding that shows one AddressListItem: it holds the label view, the root
 * ConstraintLayout and the current item, and a subclass decides how setItem stores the item and
 * refreshes the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.domain.model.address.AddressListItem;

public abstract class AddressItemBaseBinding extends ViewDataBinding {

    // bindables
    public AddressListItem mItem;
    public final TextView mLabel;
    public final ConstraintLayout mRoot;

    public AddressItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView label, ConstraintLayout root1) {
        super(bindingComponent, root, localFieldCount);
        this.mLabel = label;
        this.mRoot = root1;
    }

    // binds
    public abstract void setItem(AddressListItem item);

    /**
     * Returns the last item passed to setItem, or null before any call.
     */
    public AddressListItem getItem() {
        return mItem;
    }
}
