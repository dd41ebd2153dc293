/*
 * Binds the download dialog without any bound expressions. The constructor resolves the message,
 * progress bar and install button by id and registers the binding on the root. After that the
 * class only tracks a dirty flag: executeBindings clears it and setVariable accepts no variable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import co.velririx.albus.china.R;

import com.google.android.material.button.MaterialButton;

public class DialogDownloadApkBindingImpl extends DialogDownloadApkBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id maps to a slot in the array that mapBindings fills. Slot 0 is the root, so the
     * layout needs four slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.install_button, 3);
    }
    public final ConstraintLayout mRootLayout;
    public long mDirtyFlags = -1L;

    public DialogDownloadApkBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogDownloadApkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the constructor's parameter order, not in slot order: slot 3 is the
        // install button, slot 1 the message and slot 2 the progress bar.
        super(bindingComponent, root, 0, (MaterialButton) bindings[3], (TextView) bindings[1], (ProgressBar) bindings[2]);
        mRootLayout = (ConstraintLayout) bindings[0]; mRootLayout.setTag(null);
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings returning true until the next executeBindings
            // clears it.
            this.mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this layout declares no variables.
        return false;
    }
}
