/*
 * Binds the toolbar-and-tabs layout to a StoreViewModel. The item count LiveData becomes the count
 * text, and two PositionClickListener instances route clicks to onItemClick by id. Setters and
 * LiveData changes set bits in dirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock before updating only the affected views. Listeners are attached on a
 * full invalidation and read the view model at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.cart.StoreViewModel;
import app.ui.click.PositionClickListener;

import co.velririx.albus.china.BR;
import co.velririx.albus.china.R;
import co.velririx.albus.china.view.SwipeSwichableViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Shows the cart count as text and sends home-tab and cart-icon clicks to the StoreViewModel.
 */
public class ToolbarTabsBindingImpl extends ToolbarTabsBinding implements PositionClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 1 means the item count changed, 2 means the view model was replaced, and 4 means
     * a full invalidation with listener setup. -1 holds every bit until the constructor's
     * invalidateAll sets 4.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.toolbar_text_view, 5);
        viewsWithIds.put(R.id.tool_bar_history_frame, 6);
        viewsWithIds.put(R.id.view_pager, 7);
        viewsWithIds.put(R.id.tab_layout, 8);
        viewsWithIds.put(R.id.bottom_navigation, 9);
        // Slot 0 is the root and slots 1 to 3 are the tagged cart icon, home tab and count text;
        // slots 4 to 10 are found by id, for 11 slots in all.
        viewsWithIds.put(R.id.cart_text, 10);
    }

    public ToolbarTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private ToolbarTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes in as homeTab and slot 3 as the count text; slot 10, cart_text, reaches the
        // base only as the unstored cartText argument.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[2], (TextView) bindings[10], (ImageView) bindings[1], (TextView) bindings[3], (TabLayout) bindings[8], (FrameLayout) bindings[6], (Toolbar) bindings[4], (TextView) bindings[5], (SwipeSwichableViewPager) bindings[7]);
        this.homeTab.setTag(null);
        this.cartIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cartCountText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // executeBindings gives id 1 to the cart icon and id 2 to the home tab.
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item count LiveData registered in executeBindings; other ids report
        // no change.
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        return onChangeCartCount(fieldId);
    }

    @Override
    public void setViewModel(StoreViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass read the count from the new view model.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StoreViewModel viewModel = this.viewModel;
        // Bits 1, 2 and 4 all refresh the count, so the first pass after construction sets the
        // text as well as the listeners.
        long viewModelDirty = 7L & dirtyFlags;
        Integer cartCountValue = null;
        String cartCount = null;
        if (viewModelDirty != 0L) {
            LiveData<Integer> cartCount2 = viewModel != null ? viewModel.getItemCount() : null;
            // Moves the slot 0 observation to the current LiveData; with no view model, null is
            // registered.
            updateLiveDataRegistration(0, cartCount2);
            // A missing view model, LiveData or value unboxes to 0, so the text reads "0"; a count
            // of 12 shows as "12".
            cartCount = String.valueOf(ViewDataBinding.safeUnbox(cartCount2 != null ? cartCount2.getValue() : cartCountValue));
        }
        // Listeners are attached only when bit 4 from invalidateAll is set.
        if ((4L & dirtyFlags) != 0L) {
            this.homeTab.setOnClickListener(this.secondClickListener);
            this.cartIcon.setOnClickListener(this.firstClickListener);
        }
        if (viewModelDirty != 0L) {
            // The adapter leaves the view alone when the text is unchanged.
            TextViewBindingAdapter.setText(this.cartCountText, cartCount);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    public final boolean onChangeCartCount(int fieldId) {
        // For fieldId 0 this sets bit 1 and returns true, which makes the library request a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Id 1, the cart icon, calls notifyDelete; id 2, the home tab, calls checkCartItems;
        // neither does anything while no view model is set.
        if (id != 1) {
            if (id == 2) {
                StoreViewModel viewModel = this.viewModel;
                if ((viewModel != null ? 1 : null) != null) {
                    viewModel.checkCartItems();
                }
            }
        } else {
            StoreViewModel viewModel2 = this.viewModel;
            if ((viewModel2 != null ? 1 : null) != null) {
                viewModel2.notifyDelete();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable id is handled; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((StoreViewModel) variable);
            return true;
        }
        return false;
    }
}
