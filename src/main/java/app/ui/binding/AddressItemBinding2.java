/*
 * Shows an AddressListItem's label in a TextView and batches changes through a bit set of dirty
 * flags. setItem (or setVariable) records the new item and marks bit 0x1, invalidateAll marks bit
 * 0x2, and either one schedules a rebind. executeBindings later takes and clears the flags under
 * the lock and pushes the label into the view. The flags are shared by these methods and are only
 * touched inside synchronized blocks.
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

/**
 * Binds {@link AddressListItem}
 */

public class AddressItemBinding2 extends AddressItemBaseBinding {

    /**
     * Both lookup tables are null, so mapBindings gets no included layouts and no id-to-slot map.
     */
    public static final SparseIntArray sViewsWithIds;
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Dirty bits: 0x1 means the item changed and 0x2 means a full refresh; zero means the views
     * match the current state.
     */
    public long mDirtyFlags;

    public AddressItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: the root at index 0 and the label at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    // The mapped views are looked up once and handed over as an array.
    private AddressItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[0]);

        // All bits are set until invalidateAll below replaces the value with 0x2.
        this.mDirtyFlags = -1;
        this.mLabel.setTag(null);
        this.mRoot.setTag(null);

        // Tagging the root with this binding lets it be looked up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(AddressListItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // ORs rather than assigns, so a pending full refresh (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about property id 3 before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a setItem during the
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AddressListItem item = this.mItem;
        String itemJavaLangString = null;
        // Mask 3 covers both bits. For example, a new binding that is given an item has flags
        // 0x2|0x1 = 3, so the label is read once and set. A null item leaves the text null, so the
        // view is emptied.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                itemJavaLangString = item.getLabel();
            }
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            // puts the item's label into the label view
            TextViewBindingAdapter.setText(this.mLabel, itemJavaLangString);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        // Nothing is observed, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the item variable id; any other id returns false and changes
        // nothing.
        if (BR.item == variableId) {
            setItem((AddressListItem) variable);
            return true;
        }
        return false;
    }
}
