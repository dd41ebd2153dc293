/*
 * Binds the label of an AddressListItem into the single TextView of an address row. setItem sets
 * bit 1 and invalidateAll sets bit 2 in dirtyFlags under the object's lock, and both then request
 * a rebind. executeBindings later takes and clears the flags under that lock and writes the label
 * if either bit was set. The constructor ends with invalidateAll, so the first pass writes the
 * label.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.velririx.albus.china.domain.model.address.AddressListItem;

import co.velririx.albus.china.BR;

public class AddressItemBinding extends AddressListItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll() call resets it to 2.
     */
    public long dirtyFlags = -1L;

    public AddressItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    // the views are mapped once and handed to the super constructor
    private AddressItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Zero local field ids, as nothing observable is watched; objects[1] is the label view the
        // superclass keeps as labelText.
        super(bindingComponent, view, 0, (TextView) objects[1]);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        labelText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(AddressListItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 is set under the lock executeBindings holds while taking and clearing the
            // flags, so the change lands in the current pass or the next one.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AddressListItem item = this.mItem;
        String itemLabel = null;
        // Flags 2 after construction or 1 after setItem give a non-zero mask and the label is
        // written, while 0 skips the write; a null item sets the text to null, clearing the old
        // label.
        long longPost = dirtyFlags & 3L;
        if (longPost != 0L && item != null) {
            itemLabel = item.getLabel();
        }
        if (longPost != 0L) {
            TextViewBindingAdapter.setText(labelText, itemLabel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a matching id whose value is not an AddressListItem fails at
        // the cast.
        if (BR.item == variableId) {
            setItem((AddressListItem) variable);
            return true;
        }
        return false;
    }
}
