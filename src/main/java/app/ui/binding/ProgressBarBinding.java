/*
 * Binds a loading layout made of a FrameLayout and a progress bar and hands both to
 * LoadingBinding. It has no variables or observed fields, so the dirty flag only records whether
 * the bind scheduled by the constructor has run: invalidateAll sets it to 1, executeBindings
 * clears it without touching a view, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class ProgressBarBinding extends LoadingBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.progress_bar, 1);
    }

    public long dirtyFlags = -1L;

    public ProgressBarBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: the tagged frame at 0 and progress_bar at 1, found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIds));
    }

    // Maps the layout's views once and hands them to the parent constructor.
    private ProgressBarBinding(DataBindingComponent bindingComponent, View view, Object[] map) {
        super(bindingComponent, view, 0, (FrameLayout) map[0], (ProgressBar) map[1]);
        // container is the parent's field that holds the frame from slot 0; its binding tag is
        // cleared once mapping is done.
        container.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
