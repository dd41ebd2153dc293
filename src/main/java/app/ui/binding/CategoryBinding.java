/*
 * Data binding for a category item: a Category's name and description go into two TextViews inside
 * a ConstraintLayout root. setCategory and invalidateAll set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits and, if either is
 * set, copies both texts into the views. mDirtyFlags starts as all ones, so a pass is pending
 * until the first executeBindings, and a null category leaves both texts null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.velririx.albus.china.domain.model.Category;

import co.velririx.albus.china.BR;

public class CategoryBinding extends CategoryItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout rootLayout;

    public CategoryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 3 views into an array that the private constructor
        // reads back by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 becomes rootLayout; indexes 2 and 1 go to the parent constructor as the two
        // TextViews.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.descriptionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root view under the data-binding id so it can be looked up
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks every binding dirty (see invalidateAll()), so the first pass fills both texts.
        this.invalidateAll();
    }

    @Override
    public void setCategory(Category category) {
        // The category is stored before flag 0x1 is set so the next pass reads the new value; the
        // flag write is locked because executeBindings swaps the flags under the same lock.
        this.mCategory = category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x2 instead of or-ing; because executeBindings tests the mask 0x3,
     * that bit alone refreshes both texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setCategory racing with this pass
            // sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryName = null;
        java.lang.String categoryDescription = null;
        Category category = mCategory;

        if ((dirtyFlags & 0x3L) != 0) {



                if (category != null) {
                    // read category.name
                    categoryName = category.getName();
                    // read category.description
                    categoryDescription = category.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, categoryDescription);
            TextViewBindingAdapter.setText(this.nameText, categoryName);
        }
    }

    /**
     * No observable fields are tracked here, so a field change never marks anything dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.category is accepted; any other id returns false. A value of the wrong type
        // throws ClassCastException.
        if (BR.category == variableId) {
            setCategory((Category) variable);
            return true;
        }
        return false;
    }
}
