/*
 * Binds the checkout layout: it maps 46 views, including three included layouts, and wires two
 * clickable areas to the CheckoutViewModel. The constructor maps once, clears mapping tags,
 * registers itself on the root view, builds the two click listeners and calls invalidateAll, which
 * sets bit 16 and invalidates the includes. executeBindings takes and clears the flags, attaches
 * the listeners only when bit 16 is set and then runs each include's pending bindings. A click
 * reaches onItemClick with its type and calls into whatever printModel holds at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.ui.CheckoutViewModel;
import app.ui.click.PositionClickListener;
import co.velririx.albus.china.BR;
import co.velririx.albus.china.R;

public class CheckoutFragmentBinding extends CheckoutBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Both tables are filled in the static block at the end of the class, which runs once before
     * any constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout coordinatorLayout;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener payClickListener;

    /**
     * Bits: 1, 2 and 4 mark changes reported by the loading, security and navigation includes, 8
     * marks a new printModel and 16 a full pass.
     */
    public long dirtyFlags = -1L;

    public CheckoutFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // 46 is the length of the mapped array, indices 0 to 45, and must match the count given to
        // IncludedLayouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 46 /* numBindings */, sIncludes, sViewsWithIds));
    }

    // the views are mapped once and handed to the super constructor
    private CheckoutFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 3 matches the local field ids 0 to 2 handled in onFieldChange(int, Object, int).
        super(bindingComponent, view, 3, (TextView) objects[36], (TextView) objects[35], (View) objects[37], (ConstraintLayout) objects[34], (ConstraintLayout) objects[3], (TextView) objects[32], (TextView) objects[31], (View) objects[33], (ConstraintLayout) objects[30], (TextView) objects[43], (TextView) objects[41], (LinearLayout) objects[8], (RelativeLayout) objects[9], (ImageView) objects[45], (ConstraintLayout) objects[44], (ImageView) objects[42], (ImageView) objects[40], (BottomNavigationBinding) objects[4], (LoadingBinding) objects[6], (View) objects[38], (ConstraintLayout) objects[39], (RecyclerView) objects[18], (TextView) objects[28], (TextView) objects[27], (View) objects[29], (TextView) objects[22], (TextView) objects[21], (View) objects[23], (View) objects[20], (TextView) objects[17], (RecyclerView) objects[15], (View) objects[19], (ConstraintLayout) objects[16], (TextView) objects[25], (TextView) objects[24], (View) objects[26], (ConstraintLayout) objects[1], (ScrollView) objects[7], (FrameBaseBinding) objects[5], (TextView) objects[13], (TextView) objects[11], (ConstraintLayout) objects[10], (View) objects[14], (TextView) objects[12], (ConstraintLayout) objects[2]);
        // The root at index 0 and the views at indices 1 to 3 (safetyLayout, topLayout,
        // bannerLayout) are found by tag; their tags are cleared once mapped.
        bannerLayout.setTag(null);
        coordinatorLayout = (CoordinatorLayout) objects[0];
        coordinatorLayout.setTag(null);
        safetyLayout.setTag(null);
        topLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built once here, before invalidateAll, so the first pass has them to attach; 1 and 2 are
        // the cases onItemClick switches on.
        backClickListener = new PositionClickListener(this, 1 /* click type */);
        payClickListener = new PositionClickListener(this, 2 /* click type */);
        invalidateAll();
    }

    @Override
    public void setPrintModel(CheckoutViewModel printModel) {
        this.printModel = printModel;
        synchronized (this) {
            // No write in executeBindings depends on bit 8, so the pass only clears it; clicks
            // read printModel when they happen, so a new model takes effect without a view update.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flags are checked under the lock; the include checks after it run outside
            // the lock.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (include1.hasPendingBindings()) {
            return true;
        }
        if (securityBinding.hasPendingBindings()) {
            return true;
        }
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops bits 1 to 8. The includes are invalidated before requestRebind so
            // the scheduled pass also refreshes them.
            dirtyFlags = 16L;
        }
        include1.invalidateAll();
        securityBinding.invalidateAll();
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 stand for the loading, security and navigation includes and set
        // bits 1, 2 and 4; any other id returns false.
        switch (localFieldId) {
            case 0:
                LoadingBinding loading = (LoadingBinding) object;
                return updateDetailFlag(fieldId);
            case 1:
                FrameBaseBinding security = (FrameBaseBinding) object;
                return updatePrintFlag(fieldId);
            case 2:
                BottomNavigationBinding navigation = (BottomNavigationBinding) object;
                return updateTotalFlag(fieldId);
        }
        return false;
    }
    public final boolean updateDetailFlag(int fieldId) {
        // Only field id 0 sets the bit; true tells the library the change needs a rebind, false
        // ignores it.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    public final boolean updatePrintFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    public final boolean updateTotalFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // After construction the flags are 16, so both listeners are attached; after only
        // setPrintModel they are 8, 8 & 16 is 0, and the listeners set earlier stay in place.
        if ((dirtyFlags & 16L) != 0L) {
            bannerLayout.setOnClickListener(payClickListener);
            topLayout.setOnClickListener(backClickListener);
        }
        // The includes are run on each pass, whatever the flags.
        executeBindingsOn(include1);
        executeBindingsOn(securityBinding);
        executeBindingsOn(include2);
    }

    @Override
    public final void onItemClick(int clickType, View clickView) {
        // Type 1 comes from topLayout through backClickListener and type 2 from bannerLayout
        // through payClickListener. A null printModel or any other type makes the click do
        // nothing.
        switch (clickType) {
            case 1:
                CheckoutViewModel uploadModel = printModel;
                if (uploadModel != null)
                    uploadModel.startUploading();
            break;
            case 2:
                CheckoutViewModel paymentModel = printModel;
                if (paymentModel != null)
                    paymentModel.markPaymentReady();
            break;
        }
    }

    static {
        // setIncludes(1, ...) places the three include layouts under the view at index 1 at
        // indices 4, 5 and 6, the same indices the constructor casts to BottomNavigationBinding,
        // FrameBaseBinding and LoadingBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(1, new String[]{"include_bottom_navigation", "payment_security_view", "loading_view"}, new int[]{4, 5, 6}, new int[]{R.layout.include_bottom_navigation, R.layout.payment_security_view, R.layout.loading_view});
        sViewsWithIds = new SparseIntArray();
        // The id table fills indices 7 to 45; the constructor's casts depend on these exact index
        // numbers.
        sViewsWithIds.put(R.id.scroll, 7);
        sViewsWithIds.put(R.id.content_root, 8);
        sViewsWithIds.put(R.id.detail_view, 9);
        sViewsWithIds.put(R.id.total_fee_layout, 10);
        sViewsWithIds.put(R.id.total_fee_label, 11);
        sViewsWithIds.put(R.id.total_fee_text, 12);
        sViewsWithIds.put(R.id.total_fee_currency, 13);
        sViewsWithIds.put(R.id.total_fee_line, 14);
        sViewsWithIds.put(R.id.print_recycler_view, 15);
        sViewsWithIds.put(R.id.print_view, 16);
        sViewsWithIds.put(R.id.print_order_label, 17);
        sViewsWithIds.put(R.id.photo_recycler_view, 18);
        sViewsWithIds.put(R.id.print_shadow, 19);
        sViewsWithIds.put(R.id.print_line, 20);
        sViewsWithIds.put(R.id.print_count_label, 21);
        sViewsWithIds.put(R.id.print_count, 22);
        sViewsWithIds.put(R.id.print_count_line, 23);
        sViewsWithIds.put(R.id.print_white_border_label, 24);
        sViewsWithIds.put(R.id.print_white_border, 25);
        sViewsWithIds.put(R.id.print_white_border_line, 26);
        sViewsWithIds.put(R.id.print_album_label, 27);
        sViewsWithIds.put(R.id.print_album, 28);
        sViewsWithIds.put(R.id.print_album_line, 29);
        sViewsWithIds.put(R.id.arrival_at_root_view, 30);
        sViewsWithIds.put(R.id.arrival_at_label, 31);
        sViewsWithIds.put(R.id.arrival_at, 32);
        sViewsWithIds.put(R.id.arrival_at_line, 33);
        sViewsWithIds.put(R.id.address_root_view, 34);
        sViewsWithIds.put(R.id.address_label, 35);
        sViewsWithIds.put(R.id.address, 36);
        sViewsWithIds.put(R.id.address_line, 37);
        sViewsWithIds.put(R.id.padding_view, 38);
        sViewsWithIds.put(R.id.payment_button_layout, 39);
        sViewsWithIds.put(R.id.icon_wechat_pay, 40);
        sViewsWithIds.put(R.id.button_text_wechat_pay, 41);
        sViewsWithIds.put(R.id.icon_alipay, 42);
        sViewsWithIds.put(R.id.button_text_alipay, 43);
        sViewsWithIds.put(R.id.enlargement_image_view, 44);
        sViewsWithIds.put(R.id.enlargement_image, 45);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.printModel is accepted; other ids return false and a value of the wrong type
        // fails at the cast.
        if (BR.printModel == variableId) {
            setPrintModel((CheckoutViewModel) variable);
            return true;
        }
        return false;
    }
}
