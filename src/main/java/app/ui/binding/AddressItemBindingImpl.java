/*
 * Binds one AddressListItem to the row's label view. setAddress stores the item and sets dirty bit
 * 0x1, and invalidateAll sets bit 0x2; both request a rebind. executeBindings later takes and
 * clears the flags under the instance lock and, if either bit is set, writes the item's label into
 * labelText.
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

public class AddressItemBindingImpl extends AddressItemBinding3  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout mRootLayout;
    /**
     * Bit 0x1 means the address changed and 0x2 means a full refresh. The constructor's
     * invalidateAll replaces the starting -1 with 0x2.
     */
    public long mDirtyFlags = -1L;

    public AddressItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the layout: slot 0 is the root ConstraintLayout
        // and slot 1 is the label TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mRootLayout = (ConstraintLayout) bindings[0]; this.mRootLayout.setTag(null);
        this.labelText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setAddress(AddressListItem address) {
        this.mAddress = address;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setAddress that runs while
            // binding is in progress therefore sets a fresh bit and gets its own rebind instead of
            // being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddressListItem address = this.mAddress;

        String addressgetLabel = null;
        // Mask 0x3 covers both bits. Right after construction the flags are 0x2, so the label is
        // written even before any address is set. A null address writes a null label.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (address != null) {
                addressgetLabel = address.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, addressgetLabel);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.address == variableId) {
            setAddress((AddressListItem) variable);
            return true;
        }
        return false;
    }
}
