/*
 * Maps the photo item layout into PhotoItemBinding. The layout has no includes, variables or
 * observed fields. Its dirty flags only record that a rebind is pending, and a rebind clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class PhotoItemBindingImpl extends PhotoItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 1 to 6. The root is slot 0.
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.select_frame, 3);
        sViewsWithIds.put(R.id.select_count, 4);
        sViewsWithIds.put(R.id.alert_frame, 5);
        sViewsWithIds.put(R.id.mask, 6);
    }

    public PhotoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PhotoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is alertFrame and slot 3 is selectFrame, both ConstraintLayouts. Zero local
        // fields are reserved.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (ImageView) bindings[2], (FrameLayout) bindings[6], (ProgressBar) bindings[1], (TextView) bindings[4], (ConstraintLayout) bindings[3]);
        this.mDirtyFlags = -1L;
        // The root ConstraintLayout is kept here because the base class stores no views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 1 marks a full invalidation and is the only bit in use.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
