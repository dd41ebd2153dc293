/*
 * Binds the footer layout, which holds an image and a version text, and passes both views to
 * IconTextBinding. Nothing is bound into them, because there are no variables and no observed
 * fields, so the dirty flag only tracks whether the scheduled bind has run. The constructor sets
 * the flag through invalidateAll, executeBindings resets it to zero, and hasPendingBindings reads
 * it under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class FooterBinding extends IconTextBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.footer_image, 1);
        viewIds.put(R.id.footer_version, 2);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1 and is overwritten with 1 by the invalidateAll call that ends the constructor.
     */
    public long dirtyFlags = -1L;

    public FooterBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the tagged root at 0, footer_image at 1 and footer_version at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    // Maps the layout's views once and hands them to the parent constructor.
    private FooterBinding(DataBindingComponent bindingComponent, View view, Object[] map) {
        super(bindingComponent, view, 0, (ImageView) map[1], (TextView) map[2]);
        rootLayout = (ConstraintLayout) map[0];
        rootLayout.setTag(null);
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
