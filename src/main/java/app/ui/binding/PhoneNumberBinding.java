/*
 * Binds the phone number form to an AddressViewModel set as the authModel variable.
 * executeBindings observes the model's loading LiveData as local field 0; while loading, it shows
 * the progress bar and disables the input field and submit button. The submit button's listener is
 * a PositionClickListener built around this binding; a click arrives in onItemClick, which calls
 * showError on the current model. Dirty bit 1 marks a loading change, bit 2 a new model and bit 4
 * a full invalidate, and the listener is attached only on passes that include bit 4.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.address.viewmodel.AddressViewModel;
import app.ui.click.PositionClickListener;

import co.velririx.albus.china.BR;
import co.velririx.albus.china.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PhoneNumberBinding extends FormBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.message, 4);
        viewIds.put(R.id.phone_number_root, 5);
        viewIds.put(R.id.phone_number_layout, 6);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public final View.OnClickListener clickListener;

    public PhoneNumberBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the tagged root at 0, the tagged input, button and progress bar at 1 to 3,
        // and message, phone_number_root and phone_number_layout at 4 to 6, found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewIds));
    }

    // Maps the layout's views once and hands them to the parent constructor.
    private PhoneNumberBinding(DataBindingComponent bindingComponent, View view, Object[] map) {
        super(bindingComponent, view, 1, (TextView) map[4], (TextInputEditText) map[1], (TextInputLayout) map[6],
                (ConstraintLayout) map[5], (ProgressBar) map[3], (MaterialButton) map[2]);
        rootLayout = (ConstraintLayout) map[0];
        rootLayout.setTag(null);
        inputField.setTag(null);
        progressBar.setTag(null);
        submitButton.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before invalidateAll, so the first bind pass, which carries bit 4, has a
        // listener to attach.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setAuthModel(app.address.viewmodel.AddressViewModel viewModel) {
        // The model is stored before the bit is set, so the rebind this triggers reads the new
        // model and moves the LiveData registration to it.
        this.authModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public final boolean onChangeLiveData(int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveData(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        int authModelLoadingViewVisible = 0;
        LiveData<Boolean> liveData = null;
        long dirtyFlags;
        boolean enabled;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AddressViewModel authModel = this.authModel;
        // Bits 1, 2 and 4 each cause the loading state to be read again.
        if ((dirtyFlags & 7) != 0) {

            if (authModel != null) {
                liveData = authModel.getLoading();
            }
            updateLiveDataRegistration(0, liveData);

            Boolean nullableLoading = liveData != null ? liveData.getValue() : null;
            // A null model or an unset value unboxes to false, which counts as not loading. For
            // example, after construction the flags are 4 and no model is set, so the bar is GONE
            // and both controls are enabled.
            boolean loading = ViewDataBinding.safeUnbox(nullableLoading);
            Boolean enable = !loading;
            if ((dirtyFlags & 7) != 0) {
                if (loading) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // The progress bar shows while loading; the inputs are disabled meanwhile.
            authModelLoadingViewVisible = loading ? View.VISIBLE : View.GONE;
            enabled = ViewDataBinding.safeUnbox(enable);
        } else {
            // Reached only when no bit of 7 is set; in that case the block below is skipped, so
            // this value is not applied.
            enabled = false;
        }
        if ((7 & dirtyFlags) != 0) {

            this.inputField.setEnabled(enabled);
            this.progressBar.setVisibility(authModelLoadingViewVisible);
            this.submitButton.setEnabled(enabled);
        }
        // Runs only on the full-invalidate bit, so a model change (bit 2) or a loading change (bit
        // 1) leaves the listener that is already attached in place.
        if ((dirtyFlags & 4) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Reads the model at click time, so a click before setAuthModel has set a model, or after
        // it has been set to null, does nothing.
        AddressViewModel authModel = this.authModel;
        boolean authModelNonNull = authModel != null;
        if (authModelNonNull) {
            authModel.showError();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // authModel is the only variable this binding accepts; any other id returns false.
        if (BR.authModel == variableId) {
            setAuthModel((app.address.viewmodel.AddressViewModel) variable);
            return true;
        }
        return false;
    }
}
