/*
 * Maps the share item layout into ShareItemBinding. The layout has no includes, variables or
 * observed fields. Its dirty flags only record that a rebind is pending, and a rebind clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class ShareItemBindingImpl extends ShareItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the share view, icon and text found by id. The root is slot 0.
        sViewsWithIds.put(R.id.share_view, 1);
        sViewsWithIds.put(R.id.share_icon, 2);
        sViewsWithIds.put(R.id.share_text, 3);
    }

    public ShareItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShareItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order: slot 2 icon, slot 3 text, slot 1 frame. Zero local
        // fields are reserved.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        // The root ConstraintLayout is stored here because the base keeps no views.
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
        synchronized (this) {
            // Bit 1 marks a full invalidation and is the only bit in use.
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
