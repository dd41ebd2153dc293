/*
 * Binds a refreshable list to two variables, a model and a loading flag, plus the model's state
 * LiveData. Setting a variable or a LiveData change sets a dirty bit and requests a rebind.
 * executeBindings uses the bits to decide what to apply. The loading flag sets the root background
 * and switches between the list and the message. The state LiveData shows or hides the progress
 * bar. Bits: 1 state changed, 2 loading set, 4 model set, 8 full invalidation.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.velririx.albus.china.BR;
import co.velririx.albus.china.R;

import telvovan.TelvoVanViewModel;

public class RefreshListBindingImpl extends RefreshListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the SwipeRefreshLayout is found by id, at slot 4. The constructor shows slots 1 to
        // 3 hold the list, message and progress bar.
        sViewsWithIds.put(R.id.swipe_refresh, 4);
    }

    public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, used for the model's state LiveData.
        super(bindingComponent, root, 1, (ProgressBar) bindings[3], (RecyclerView) bindings[1], (TextView) bindings[2], (SwipeRefreshLayout) bindings[4]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.messageText.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Reached for local field 0, the state LiveData. fieldId 0 sets bit 1, which is inside mask
     * 13, so the next pass refreshes the progress bar.
     */
    public final boolean onStateChanged(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void setLoading(boolean loading) {
        // The field is stored before the bit is set, so a rebind sees the new value.
        this.mLoading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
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
            // Bit 8 is inside both masks 10 and 13, so a full invalidation recomputes every view.
            this.mDirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStateChanged(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setModel(TelvoVanViewModel model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 4 is in mask 13, so a new model is registered and its state applied on the next
            // pass.
            this.mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock. Changes during the pass then set
        // bits for the following one.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are read outside the lock. A value set during the pass also sets a new
        // bit, which schedules another pass.
        boolean loading = mLoading;
        int recyclerViewVisibility = 0;
        TelvoVanViewModel model = mModel;
        int messageTextVisibility = 0;
        boolean viewStateIsOn = false;
        int rootLayoutBackgroundColor = 0;
        int viewStateIsOnProgressBarVisibility = 0;
        LiveData<Boolean> viewState = null;
        // Mask 10 is bits 2 and 8: loading set or full invalidation.
        if ((dirtyFlags & 10L) != 0L) {
            if ((dirtyFlags & 10L) != 0L) {
                if (loading) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                }
            }
            // Loading true gives message VISIBLE (0), list GONE (8) and a white background. False
            // gives message GONE, list VISIBLE and the veryLightGrayColor background.
            messageTextVisibility = loading ? 0 : 8;
            rootLayoutBackgroundColor = rootLayout.getContext().getColor(loading ? R.color.white : R.color.veryLightGrayColor);
            recyclerViewVisibility = loading ? 8 : 0;
        }
        // Mask 13 is bits 1, 4 and 8: state changed, model set or full invalidation.
        if ((dirtyFlags & 13L) != 0L) {
            if (model != null) {
                viewState = model.getState();
            }
            // The state LiveData, or null without a model, is held as local field 0. Its changes
            // then come back through onFieldChange.
            updateLiveDataRegistration(0, viewState);
            // A null LiveData or null value counts as false, which hides the progress bar.
            viewStateIsOn = ViewDataBinding.safeUnbox(viewState != null ? viewState.getValue() : null);
            if ((dirtyFlags & 13L) != 0L) {
                if (viewStateIsOn) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
            viewStateIsOnProgressBarVisibility = viewStateIsOn ? 0 : 8;
        }
        if ((dirtyFlags & 13L) != 0L) {
            this.progressBar.setVisibility(viewStateIsOnProgressBarVisibility);
        }
        if ((dirtyFlags & 10L) != 0L) {
            // A new ColorDrawable is built each time this branch runs.
            this.rootLayout.setBackground(new ColorDrawable(rootLayoutBackgroundColor));
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.messageText.setVisibility(messageTextVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The loading value is unboxed from the Object, so a null value throws
        // NullPointerException. Model values of another type fail the cast. Unknown ids return
        // false.
        if (BR.loading == variableId) {
            setLoading((boolean) variable);
            return true;
        }
        if (BR.model == variableId) {
            setModel((TelvoVanViewModel) variable);
            return true;
        }
        return false;
    }
}
