/*
 * Binds an auth-code form layout to an AuthViewModel. The view model's loading LiveData decides
 * whether the progress bar shows and whether the secondary button is enabled, and the two button
 * clicks call back into the view model. Setters and LiveData changes set bits in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the affected views. Clicks route through PositionClickListener with ids 1 and 2 to
 * onItemClick, which reads the view model at click time, so a view model set later still receives
 * them.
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

import a.a.a.a.a.u.auth.AuthViewModel;
import app.ui.click.PositionClickListener;

import co.velririx.albus.china.BR;
import co.velririx.albus.china.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AuthCodeBinding extends LoginFormBaseBinding implements PositionClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids that carry no binding expressions to their slots in the array mapBindings
     * returns; slots 0 to 3 are the bound views found by tag: the root, the two buttons and the
     * progress bar.
     */
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 1 means the loading LiveData changed, 2 means the view model was replaced, and 4
     * means a full invalidation that also attaches the click listeners. Starting at -1 sets every
     * bit until the constructor's invalidateAll overwrites it with 4.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.message, 4);
        viewsWithIds.put(R.id.auth_code_root, 5);
        viewsWithIds.put(R.id.auth_code_layout, 6);
        viewsWithIds.put(R.id.auth_code_edit, 7);
        viewsWithIds.put(R.id.count_down_layout, 8);
        viewsWithIds.put(R.id.count_down_message, 9);
    }

    public AuthCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: four views found by tag plus the six id-mapped views at slots 4 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private AuthCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the mapped views to the base class by slot; the 1 declares one observed local
        // field, the loading LiveData.
        super(bindingComponent, root, 1, (TextInputEditText) bindings[7], (TextInputLayout) bindings[6], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[4], (ProgressBar) bindings[3], (MaterialButton) bindings[1], (MaterialButton) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        // Registers this binding on the root view so the library can find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        // Schedules the first binding pass, which attaches the listeners and reads loading.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the loading LiveData registered in
        // executeBindings; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        return onChangeCanResend(fieldId);
    }

    @Override
    public void setViewModel(AuthViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass read loading from the new view model and re-register its
            // LiveData.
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
            // Reading and zeroing the flags under one lock means a change that arrives during the
            // update sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AuthViewModel authViewModel = this.mViewModel;
        // Any of bits 1, 2 or 4 forces loading to be read again; for example, a pass with only the
        // listener bit gives 4 & 7 = 4, which is non-zero.
        long viewModelDirty = dirtyFlags & 7L;
        int progressBarVisibility = 0;
        boolean secondaryButtonEnabled;
        if (viewModelDirty != 0L) {
            Boolean loadingValue = null;
            LiveData<Boolean> loading = authViewModel != null ? authViewModel.getLoading() : null;
            // Moves the slot 0 observation to the current LiveData; with no view model, null is
            // registered in that slot.
            updateLiveDataRegistration(0, loading);
            // A null view model, a null LiveData or a null value all unbox to false, so the form
            // shows as not loading.
            boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : loadingValue);
            if (viewModelDirty != 0L) {
                dirtyFlags |= isLoading ? 16L : 8L;
            }
            // The progress bar shows and the secondary button is disabled while loading.
            if (!isLoading) {
                // 8 is View.GONE; the default 0 is View.VISIBLE.
                progressBarVisibility = 8;
            }
            secondaryButtonEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!isLoading));
        } else {
            // Reached only when none of bits 1, 2 or 4 is set, and then the view update below is
            // skipped as well.
            secondaryButtonEnabled = false;
        }
        if ((7L & dirtyFlags) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.secondaryButton.setEnabled(secondaryButtonEnabled);
        }
        // Listeners are attached only on a full invalidation; because they read the view model at
        // click time, a new view model needs no new listeners.
        if ((4L & dirtyFlags) != 0L) {
            this.primaryButton.setOnClickListener(this.firstClickListener);
            this.secondaryButton.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    /**
     * For fieldId 0 this sets bit 1 so the next pass rereads loading; returning true makes the
     * library request that rebind.
     */
    public final boolean onChangeCanResend(int fieldId) {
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
        // Id 1 comes from the primary button and id 2 from the secondary button; neither does
        // anything while no view model is set.
        if (id != 1) {
            if (id == 2) {
                AuthViewModel viewModel = this.mViewModel;
                if ((viewModel != null ? 1 : null) != null) {
                    viewModel.markCompleted();
                }
            }
        } else {
            AuthViewModel viewModel2 = this.mViewModel;
            if ((viewModel2 != null ? 1 : null) != null) {
                viewModel2.markAuthCodeSent();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; false tells the caller that no variable here
        // has that id.
        if (BR.viewModel == variableId) {
            setViewModel((AuthViewModel) variable);
            return true;
        }
        return false;
    }
}
