/*
 * Maps the main navigation layout into MainNavigationBinding. The layout has no includes,
 * variables or observed fields. Its dirty bits only track whether a rebind is pending, and a
 * rebind just clears them. Bit 1 marks a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class MainNavigationBindingImpl extends MainNavigationBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are the button and three title views found by id. Slot 0 is the root.
        sViewsWithIds.put(R.id.main_navigation_share_button, 1);
        sViewsWithIds.put(R.id.main_navigation_title_image, 2);
        sViewsWithIds.put(R.id.main_navigation_title_annotation, 3);
        sViewsWithIds.put(R.id.main_navigation_title_text, 4);
    }

    public MainNavigationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MainNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in this layout is observed. Slot 0 is passed as
        // rootLayout and stored by the base.
        super(bindingComponent, root, 0, (Button) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (RelativeLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // rootLayout was assigned by the superclass constructor, so it is non-null here when slot
        // 0 held a RelativeLayout.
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
            // Bit 1 is the only bit this binding uses.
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
