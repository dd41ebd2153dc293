/*
 * Wires the debug layout's views into DebugBinding. The layout binds no expressions of its own.
 * Rebinding clears the dirty bits and runs the included toolbar's bindings. One local field routes
 * toolbar changes into bit 1. Bit 2 marks a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class DebugBindingImpl extends DebugBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        // The layout has 16 slots. The toolbar_standard_view include inside the root at slot 0
        // takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"toolbar_standard_view"}, new int[] {1}, new int[] {R.layout.toolbar_standard_view});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 2 to 15, in the order the constructor casts them back out.
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.debug_walk_through, 3);
        sViewsWithIds.put(R.id.debug_add_dialog, 4);
        sViewsWithIds.put(R.id.debug_logout, 5);
        sViewsWithIds.put(R.id.debug_device_token, 6);
        sViewsWithIds.put(R.id.debug_top_coach, 7);
        sViewsWithIds.put(R.id.debug_top_banner, 8);
        sViewsWithIds.put(R.id.debug_warp, 9);
        sViewsWithIds.put(R.id.debug_warp_clear, 10);
        sViewsWithIds.put(R.id.first_notification_date, 11);
        sViewsWithIds.put(R.id.user_info, 12);
        sViewsWithIds.put(R.id.url_schemes, 13);
        sViewsWithIds.put(R.id.small_image, 14);
        sViewsWithIds.put(R.id.uac, 15);
    }

    public DebugBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private DebugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example,
        // debugAddDialog is slot 4 and debugDeviceToken is slot 6.
        super(bindingComponent, root, 1, (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (ScrollView) bindings[2], (TextView) bindings[14], (ToolbarBinding) bindings[1], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[12]);
        // All bits start set until invalidateAll replaces them with 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only fieldId 0 sets bit 1 and counts as handled. Other ids return false.
     */
    public final boolean onToolbarChanged(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The toolbar's own pending work keeps this binding pending even when its own flags are
        // clear.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation. The toolbar is invalidated too, so it redraws on
            // the same pass.
            this.mDirtyFlags = 2L;
        }

        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar. No other field is observed.
                return onToolbarChanged(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // With no expressions to apply, a pass only clears the flags and forwards to the toolbar.
        synchronized (this) {
            mDirtyFlags = 0L;
        }

        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
