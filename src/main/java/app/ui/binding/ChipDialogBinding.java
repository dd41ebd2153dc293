/*
 * Maps a dialog layout whose root ConstraintLayout holds a text view and a circular image, and
 * passes those two views up to AvatarBaseBinding. It has no variables and no observed fields, so
 * its dirty flags only record whether a refresh is pending. invalidateAll sets them to 1,
 * executeBindings clears them without touching any view, and hasPendingBindings reports whether
 * they are non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import co.velririx.albus.china.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChipDialogBinding extends AvatarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // R.id.dialog_text goes to slot 1 and R.id.chip_color to slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_text, 1);
        sViewsWithIds.put(R.id.chip_color, 2);
    }
    // views
    public final ConstraintLayout mRoot;
    // values
    public long mDirtyFlags;

    public ChipDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // The mapped views are looked up once and handed over as an array.
    private ChipDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the CircleImageView and slot 1 the TextView, passed in the order the base
        // constructor takes them.
        super(bindingComponent, root, 0, (CircleImageView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mRoot = (ConstraintLayout) bindings[0];
        // Only the root has its tag cleared; the two views listed in sViewsWithIds keep theirs.
        this.mRoot.setTag(null);
        // Lets the binding be found from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }
}
