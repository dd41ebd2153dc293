/*
 * Binds a layout made of a root ConstraintLayout and one FrameLayout with the id container, with
 * no variables or observed fields. The dirty flag only records that a bind is pending:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings clears it without touching any
 * view, and hasPendingBindings reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class ContainerBinding2 extends FrameContainerBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.container, 1);
    }

    public long dirtyFlags = -1L;

    public ContainerBinding2(DataBindingComponent bindingComponent,
                             View view) {
        // Two slots: 0 is the tagged root and 1 is the container, found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIds));
    }

    // Maps the layout's views once and hands them to the parent constructor.
    private ContainerBinding2(DataBindingComponent bindingComponent, View view, Object[] map) {
        // Zero local fields, which is why onFieldChange has no cases.
        super(bindingComponent, view, 0, (FrameLayout) map[1], (ConstraintLayout) map[0]);
        rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used; any nonzero value counts as pending.
            dirtyFlags = 1;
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
