/*
 * Binds the order-complete screen, which has no bound expressions of its own and mainly
 * coordinates three included layouts. It maps 22 views and observes the includes as local fields 0
 * to 2. It forwards the pending check, binding execution and invalidation to each include. Its own
 * dirty bits record which include changed (0x1 loading, 0x2 order images, 0x4 bottom navigation)
 * or a full refresh (0x8).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import co.velririx.albus.china.R;

public class OrderCompleteBindingImpl extends OrderCompleteBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Include layout: slot 0 (the coordinator root) holds the bottom navigation include in
        // slot 5, slot 1 (rootLayout) holds the loading view in slot 4, and slot 2
        // (contentContainer) holds the order images in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[] {"include_bottom_navigation"}, new int[] {5}, new int[] {R.layout.include_bottom_navigation});
        sIncludes.setIncludes(1, new String[] {"loading_view"}, new int[] {4}, new int[] {R.layout.loading_view});
        sIncludes.setIncludes(2, new String[] {"order_images"}, new int[] {3}, new int[] {R.layout.order_images});
        // Views with ids fill slots 6 to 21, after the three parents and the three includes. That
        // makes the 22 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 6);
        sViewsWithIds.put(R.id.tool_bar_text, 7);
        sViewsWithIds.put(R.id.order_complete_scroll, 8);
        sViewsWithIds.put(R.id.order_complete_top_view, 9);
        sViewsWithIds.put(R.id.order_complete_top_text, 10);
        sViewsWithIds.put(R.id.order_complete_share_image_view, 11);
        sViewsWithIds.put(R.id.order_complete_share_image, 12);
        sViewsWithIds.put(R.id.order_complete_share_message, 13);
        sViewsWithIds.put(R.id.order_complete_share_precaution, 14);
        sViewsWithIds.put(R.id.order_complete_share_view, 15);
        sViewsWithIds.put(R.id.order_complete_share_text, 16);
        sViewsWithIds.put(R.id.order_complete_share_icon, 17);
        sViewsWithIds.put(R.id.order_complete_invitation_code_view, 18);
        sViewsWithIds.put(R.id.order_complete_invitation_code_text, 19);
        sViewsWithIds.put(R.id.order_complete_order_view, 20);
        sViewsWithIds.put(R.id.recycler_view, 21);
    }
    public final RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;

    public OrderCompleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private OrderCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 3 reserves one observed field per include. The slots are passed in
        // the base constructor's order; for example, slot 19 is the invitation code text and slot
        // 18 is its frame.
        super(bindingComponent, root, 3, (BottomNavigationBinding) bindings[5], (LoadingBinding) bindings[4], (CoordinatorLayout) bindings[0], (FrameLayout) bindings[2], (TextView) bindings[19], (FrameLayout) bindings[18], (RelativeLayout) bindings[20], (ScrollView) bindings[8], (ImageView) bindings[17], (ImageView) bindings[12], (FrameLayout) bindings[11], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[16], (FrameLayout) bindings[15], (TextView) bindings[10], (RelativeLayout) bindings[9], (OrderImagesBaseBinding) bindings[3], (RecyclerView) bindings[21], (Toolbar) bindings[6], (TextView) bindings[7]);
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1]; this.rootLayout.setTag(null);
        this.contentContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work if this binding or any of the three includes has any, so a caller
        // that checks the screen also sees changes in the includes.
        if ((this.orderImages.hasPendingBindings())) {
            return true;
        }
        if ((this.includeLoadingView.hasPendingBindings())) {
            return true;
        }
        if ((this.includeBottomNavigation.hasPendingBindings())) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The screen's own flags are cleared first, then each include runs its bindings. No
            // view here depends on the flags, so only hasPendingBindings reads the bits.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(orderImages);
        executeBindingsOn(includeLoadingView);
        executeBindingsOn(includeBottomNavigation);
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldVariable) {
        // fieldId is the local field slot: 0 is the loading view, 1 the order images and 2 the
        // bottom navigation. Any other slot reports no change.
        switch(fieldId) {
            case 0: {
                LoadingBinding loadingView = (LoadingBinding) object;
                return onChangeLoadingView(fieldVariable);
            }
            case 1: {
                OrderImagesBaseBinding orderImagesBinding = (OrderImagesBaseBinding) object;
                return onChangeOrderImages(fieldVariable);
            }
            case 2: {
                BottomNavigationBinding bottomNavigation = (BottomNavigationBinding) object;
                return onChangeBottomNavigation(fieldVariable);
            }
        }
        return false;
    }
    public final boolean onChangeLoadingView(int fieldId) {
        // Only property id 0 of the include counts as a change: it sets bit 0x1 and returns true.
        // Any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOrderImages(int fieldId) {
        // Follows the same rule as the loading view, but records the change in bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomNavigation(int fieldId) {
        // Follows the same rule, but records the change in bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x8 instead of OR-ing it, which drops any include bits. Every include is
            // then invalidated directly on the next lines.
            this.mDirtyFlags = 0x8L;
        }
        this.orderImages.invalidateAll();
        this.includeLoadingView.invalidateAll();
        this.includeBottomNavigation.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is rejected.
        return false;
    }
}
