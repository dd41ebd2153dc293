/*
 * Binds a tracking row whose root ConstraintLayout holds a label, a value, a tracking section with
 * its own value text, a right arrow and a guideline, all handed to GuidelineBinding. There are no
 * variables or observed fields, so the only state is the dirty flag: the constructor's
 * invalidateAll sets it to 1 and schedules a bind, and executeBindings clears it without writing
 * to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class TrackingRowBinding extends GuidelineBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.label, 1);
        viewIds.put(R.id.value, 2);
        viewIds.put(R.id.tracking, 3);
        viewIds.put(R.id.tracking_value, 4);
        viewIds.put(R.id.arrow_right, 5);
        viewIds.put(R.id.guideline5, 6);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public TrackingRowBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the tagged root at 0 and the six views found by id at 1 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewIds));
    }

    // Maps the layout's views once and hands them to the parent constructor.
    private TrackingRowBinding(DataBindingComponent bindingComponent, View view, Object[] map) {
        // The parent receives the slots out of id order: arrow 5, guideline 6, label 1, tracking
        // 3, tracking value 4 and value 2.
        super(bindingComponent, view, 0, (ImageView) map[5], (Guideline) map[6], (TextView) map[1],
                (ConstraintLayout) map[3], (TextView) map[4], (TextView) map[2]);
        rootLayout = (ConstraintLayout) map[0];
        // Clears the root's binding tag once mapping has read it.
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
            // 1 is the only bit this binding uses; any nonzero value makes hasPendingBindings
            // return true.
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
