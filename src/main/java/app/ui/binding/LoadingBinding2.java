/*
 * Shows or hides a progress bar according to the loading state of the AddressListViewModel held in
 * the parent's viewModel field. executeBindings reads that model's isLoading LiveData, registers
 * it as observed local field 0, and sets the bar to VISIBLE when the value is true and GONE
 * otherwise. When that LiveData changes, onFieldChange passes the change to onChangeData, which
 * sets dirty bit 1 so the next bind reads the value again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.address.edit.AddressListViewModel;

public class LoadingBinding2 extends ProgressViewBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    public LoadingBinding2(DataBindingComponent bindingComponent, View view) {
        // Because includes and viewIds are both null, mapBindings finds the two slots by their
        // binding tags alone: the root at 0 and the progress bar at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIds));
    }

    // Maps the layout's views once and hands them to the parent constructor.
    private LoadingBinding2(DataBindingComponent bindingComponent, View view, Object[] map) {
        super(bindingComponent, view, 1, (ConstraintLayout) map[0], (ProgressBar) map[1]);
        rootLayout.setTag(null);
        progressBar.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData(fieldId);
        }
        return false;
    }

    public final boolean onChangeData(int index) {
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
            // Bit 4 is the full-invalidate bit; the mask 7 in executeBindings covers it together
            // with bit 1 from onChangeData.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AddressListViewModel authModel = this.viewModel;
        int dataViewVisible = 0;
        if ((dirtyFlags & 7) != 0) {

            LiveData<Boolean> data = null;

            if (authModel != null) {
                data = authModel.isLoading();
            }
            // Registering null drops any earlier observer, so when no model is set, no LiveData
            // keeps calling back into this binding.
            updateLiveDataRegistration(0, data);

            Boolean nullableData = data != null ? data.getValue() : null;
            // A null model and a LiveData with no value both unbox to false, so the bar starts
            // hidden. For example, right after construction the flags are 4 and the model is null,
            // so the bar gets GONE.
            boolean booleanData = ViewDataBinding.safeUnbox(nullableData);
            if ((dirtyFlags & 7) != 0) {
                if (booleanData) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            dataViewVisible = booleanData ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 7) != 0) {
            this.progressBar.setVisibility(dataViewVisible);
        }
    }

    static {
        includes = null;
        viewIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
