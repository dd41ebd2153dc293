/*
 * Binds the address form to an AddressViewModel and reacts to its loading LiveData. Each change
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock and applies only the work they call for. While loading is true, the four
 * inputs are disabled and the progress bar is shown. A click on the address input is routed
 * through PositionClickListener back to onItemClick, which calls the view model's onAddressClick.
 * The included bottom navigation is invalidated, checked for pending work and executed together
 * with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.address.edit.AddressViewModel;
import app.ui.click.PositionClickListener;

import co.velririx.albus.china.BR;
import co.velririx.albus.china.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddressFormBindingImpl extends AddressFormBinding implements PositionClickListener.ItemClickCallback {
    /**
     * The layout has 13 binding slots. The include_bottom_navigation layout inside the root view
     * at slot 0 lands in slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id fill slots 7 to 12. The private constructor's casts show slots 1 to 5 hold
     * the four inputs and the progress bar.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;
    /**
     * Bit meanings: 1 means the loading LiveData changed (local field 0), 2 means the bottom bar
     * changed (local field 1), 4 means the view model was replaced and 8 means a full
     * invalidation.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"include_bottom_navigation"}, new int[] {6}, new int[] {R.layout.include_bottom_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_begin, 7);
        sViewsWithIds.put(R.id.guideline_end, 8);
        sViewsWithIds.put(R.id.consignee_layout, 9);
        sViewsWithIds.put(R.id.phone_number_layout, 10);
        sViewsWithIds.put(R.id.address_layout, 11);
        sViewsWithIds.put(R.id.address_detail_layout, 12);
    }

    public AddressFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills a 13-slot array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AddressFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order as read here: 1 postal code input, 2 phone input, 3 address input, 4
        // consignee input, 5 progress bar, 6 bottom bar, 7 and 8 guidelines, 9 to 12 the four text
        // input layouts. Two local fields are reserved, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2, (TextInputEditText) bindings[4], (TextInputLayout) bindings[12], (TextInputEditText) bindings[3], (TextInputLayout) bindings[11], (TextInputEditText) bindings[1], (TextInputLayout) bindings[9], (Guideline) bindings[7], (Guideline) bindings[8], (BottomNavigationBinding) bindings[6], (TextInputEditText) bindings[2], (TextInputLayout) bindings[10], (ProgressBar) bindings[5]);
        // All bits are set until invalidateAll, a few lines down, narrows the value to 8.
        this.mDirtyFlags = -1L;
        this.consigneeInput.setTag((Object) null);
        this.addressInput.setTag((Object) null);
        this.postalCodeInput.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.phoneInput.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        // Tagging the root with this binding lets the data binding library hand back this same
        // instance for the root view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listener is built with this binding as its ItemClickCallback and 1 as its second
        // argument. executeBindings attaches it to the address input.
        this.clickListener = new PositionClickListener(this, 1);
        // Schedules the first full pass, so the listener, enabled state and progress bar are
        // applied before the form is used.
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks bit 2 and reports the change as handled. Any other field id returns
     * false and leaves the flags unchanged.
     */
    public final boolean onBottomNavigationChanged(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }

    /**
     * Reached through onFieldChange for local field 0, which executeBindings registers as the view
     * model's loading LiveData. Bit 1 is inside mask 13, so the next pass recomputes the enabled
     * state and progress visibility.
     */
    public final boolean onViewModelChanged(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void setViewModel(AddressViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.bottomNavigation.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        this.bottomNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged(fieldId);
            case 1:
                return onBottomNavigationChanged(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.bottomNavigation.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so no bit set by another
            // thread between the two steps is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean viewModelIsLoading = false;
        LiveData<Boolean> loading = null;
        boolean viewModelIsLoading1 = false;
        int viewModelProgressBarVisibility = 0;
        AddressViewModel viewModel = mViewModel;
        // Mask 13 covers bits 1, 4 and 8: a loading change, a new view model or a full
        // invalidation.
        if ((dirtyFlags & 13L) != 0L) {
            if (viewModel != null) {
                loading = viewModel.getLoading();
            }
            // The current loading LiveData, or null when no view model is set, is held as local
            // field 0. Later changes to it then come back through onFieldChange.
            updateLiveDataRegistration(0, loading);
            // A null LiveData or a null value unboxes to false, so the form behaves as not
            // loading.
            viewModelIsLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            if ((dirtyFlags & 13L) != 0L) {
                if (viewModelIsLoading) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // The enabled flag is the inverse of loading. For example, loading true gives false,
            // so all four inputs turn off.
            viewModelIsLoading1 = ViewDataBinding.safeUnbox(!viewModelIsLoading);
            // 0 and 8 are View.VISIBLE and View.GONE. Loading true shows the bar; false or null
            // removes it from the layout.
            viewModelProgressBarVisibility = viewModelIsLoading ? 0 : 8;
        }
        // The click listener is attached only on a full invalidation (bit 8), not again on every
        // loading change.
        if ((dirtyFlags & 8L) != 0L) {
            this.addressInput.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 13L) != 0L) {
            this.consigneeInput.setEnabled(viewModelIsLoading1);
            this.addressInput.setEnabled(viewModelIsLoading1);
            this.postalCodeInput.setEnabled(viewModelIsLoading1);
            this.phoneInput.setEnabled(viewModelIsLoading1);
            this.progressBar.setVisibility(viewModelProgressBarVisibility);
        }
        // The bottom bar's own pending bindings run as part of this pass.
        executeBindingsOn(bottomNavigation);
    }

    @Override
    public final void onItemClick(int position, View view) {
        AddressViewModel vm = this.mViewModel;
        if (vm != null ? true : false) {
            vm.onAddressClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((AddressViewModel) variable);
            return true;
        }
        return false;
    }
}
