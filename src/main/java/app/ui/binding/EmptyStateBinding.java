/*
 * Binds a layout that has only a root view and no variables, so its binding pass writes nothing
 * and serves only to clear the pending flag set at construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class EmptyStateBinding extends SimpleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public EmptyStateBinding(DataBindingComponent bindingComponent, View view) {
        // The superclass receives no views, so the views are mapped after the super call, with
        // zero local field ids.
        super(bindingComponent, view, 0);
        // One slot, index 0, for the root; both tables are null, so no includes or id-only views
        // are looked up.
        Object[] objects = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the initial pass, and executeBindings() simply clears it because there is nothing to
            // write.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing without reading means hasPendingBindings turns false after the first pass.
            dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }
}
