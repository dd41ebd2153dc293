/*
 * Binds the order complete layout: a root FrameLayout with a background image, a button frame and
 * an invitation code text. These go to RequestPermissionBinding, which keeps only the button.
 * There are no variables or observed fields, so the dirty flag only marks that the bind scheduled
 * in the constructor has not yet run; executeBindings clears it and sets no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class OrderCompleteBinding extends RequestPermissionBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.background_image, 1);
        viewIds.put(R.id.button, 2);
        viewIds.put(R.id.order_complete_invitation_code_text, 3);
    }

    /**
     * Holds the root frame, which is kept here because the parent constructor has no parameter for
     * it.
     */
    public final FrameLayout rootFrame2;
    public long dirtyFlags = -1L;

    public OrderCompleteBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the tagged root at 0 and the three views found by id at 1 to 3, matching
        // viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIds));
    }

    // Maps the layout's views once and hands them to the parent constructor.
    private OrderCompleteBinding(DataBindingComponent bindingComponent, View view, Object[] map) {
        // Zero local fields, so onFieldChange below has no case to handle.
        super(bindingComponent, view, 0, (ImageView) map[1], (FrameLayout) map[2], (TextView) map[3]);
        rootFrame2 = (FrameLayout) map[0];
        rootFrame2.setTag(null);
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
