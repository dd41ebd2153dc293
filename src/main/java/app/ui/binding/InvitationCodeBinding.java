/*
 * Drives the invitation code form from an SmsAuthViewModel. It observes the model's loading
 * LiveData, and on each rebind it disables the confirm button, the cancel button and the input
 * while loading and shows the progress bar; otherwise it enables them and hides the bar. Dirty
 * bits record what changed: 0x1 the loading value, 0x2 a new view model, 0x4 a full refresh from
 * invalidateAll. Button clicks come back through PositionClickListener to onItemClick, which calls
 * markRequested or markSmsAuthenticated on the current view model. The flags are shared state,
 * read and written only under the lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.sms.SmsAuthViewModel;

import app.ui.click.PositionClickListener;

import co.velririx.albus.china.BR;
import co.velririx.albus.china.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the invitation code form. Input and buttons are disabled and the
 * progress bar is shown while the view model is loading.
 */
public class InvitationCodeBinding extends InvitationCodeBaseBinding
        implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final ConstraintLayout mRoot;
    // listeners
    public final View.OnClickListener mCallback1;
    /**
     * Listener for the cancel button; it reports id 1.
     */
    public final View.OnClickListener mCallback2;
    // values
    public long mDirtyFlags;

    static {
        // Views mapped by id: message at slot 5, invitation_code_root at 6 and
        // invitation_code_layout at 7. The root (slot 0) and slots 1 to 4 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.invitation_code_root, 6);
        sViewsWithIds.put(R.id.invitation_code_layout, 7);
    }

    public InvitationCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // The mapped views are looked up once and handed over as an array.
    private InvitationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observed field 0 for the loading LiveData. Slot order is:
        // edit 1, cancel 2, confirm 3, progress 4.
        super(bindingComponent, root, 1,
                (MaterialButton) bindings[3],
                (TextInputEditText) bindings[1],
                (TextInputLayout) bindings[7],
                (ConstraintLayout) bindings[6],
                (TextView) bindings[5],
                (ProgressBar) bindings[4],
                (MaterialButton) bindings[2]);

        mDirtyFlags = -1;
        // Tags are cleared only on the views not listed in sViewsWithIds.
        this.mConfirmButton.setTag(null);
        this.mInputEditText.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mProgress.setTag(null);
        this.mCancelButton.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The callbacks are built after the views are set and before invalidateAll, so the first
        // rebind can attach them.
        mCallback1 = new PositionClickListener(this, 2);
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(SmsAuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // ORs rather than assigns, so a pending full refresh is not lost.
            mDirtyFlags |= 0x2L;
        }
        // Listeners are told about property id 7.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observed field 0, the loading LiveData, exists.
        switch (localFieldId) {
            case 0:
                return onChangeLiveDataFlag(fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1 and returns true so that a rebind follows; any other field id is
     * ignored.
     */
    public final boolean onChangeLiveDataFlag(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        boolean prgIsVisible = false;
        boolean allowToClick = false;
        synchronized (this) {
            // The flags are taken and cleared together, so changes made during the pass are kept
            // for the next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SmsAuthViewModel viewModel = mViewModel;
        // Mask 7 covers all three bits, so any change rereads the loading state.
        if ((j & 7) != 0) {
            LiveData<Boolean> loadingLD = viewModel != null ? viewModel.getLoading() : null;
            // Re-registering on each pass moves observation to the current model's LiveData, or
            // drops it when there is none.
            updateLiveDataRegistration(0, loadingLD);
            // A null model, a null LiveData or a null value all count as not loading.
            boolean viewModelLoading = safeUnbox(loadingLD != null ? loadingLD.getValue() : null);
            if ((j & 7) != 0) {
                if (viewModelLoading) {
                    j |= 0x10L;
                } else {
                    j |= 0x8L;
                }
            }
            // For example, loading true gives prgIsVisible true and allowToClick false: both
            // buttons and the input are disabled and the progress bar is VISIBLE. Loading false
            // reverses this, with the bar GONE.
            prgIsVisible = viewModelLoading ? true : false;
            allowToClick = safeUnbox(!viewModelLoading);
        }
        // batch finished
        if ((j & 7) != 0) {
            this.mConfirmButton.setEnabled(allowToClick);
            this.mInputEditText.setEnabled(allowToClick);
            mProgress.setVisibility(prgIsVisible ? View.VISIBLE : View.GONE);
            this.mCancelButton.setEnabled(allowToClick);
        }
        // The listeners never change, so they are attached only on a full refresh, which the
        // constructor triggers once.
        if ((j & 4) != 0) {
            this.mConfirmButton.setOnClickListener(mCallback1);
            this.mCancelButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        // The ids match the listeners: 2 comes from the confirm button and 1 from the cancel
        // button. With no view model set, a click does nothing.
        switch (id) {
            case 2:
                SmsAuthViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.markRequested();
                }
                break;
            case 1:
                SmsAuthViewModel viewModel1 = this.mViewModel;
                boolean viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.markSmsAuthenticated();
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the viewModel variable id; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SmsAuthViewModel) variable);
            return true;
        }
        return false;
    }
}
