/*
 * Binds a layout of two FrameLayouts that has no variables or observed fields. The root at slot 0
 * is kept here as securityLayout, and the id-mapped payment_security_view at slot 1 goes to the
 * base class. Binding passes only clear the dirty bit that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class FrameBaseBindingImpl extends FrameBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;
    /**
     * The root view at slot 0, untagged in the constructor.
     */
    public final FrameLayout securityLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.payment_security_view, 1);
    }

    public FrameBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private FrameBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, so onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
        this.securityLayout = (FrameLayout) bindings[0];
        this.securityLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings, which here only clears bit 1.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
