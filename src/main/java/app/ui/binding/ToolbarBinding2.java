/*
 * Binds a toolbar layout whose root FrameLayout holds a Toolbar and its title text; it passes
 * those two to ToolbarBinding and keeps the frame itself. Nothing is bound into the views. The
 * dirty flag only tracks the bind that the constructor schedules: invalidateAll sets it to 1,
 * executeBindings clears it and hasPendingBindings reads it, all under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class ToolbarBinding2 extends ToolbarBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tool_bar, 1);
        viewIds.put(R.id.tool_bar_text, 2);
    }

    public final FrameLayout rootFrame;

    public long dirtyFlags = -1L;

    public ToolbarBinding2(DataBindingComponent bindingComponent,
                           View view) {
        // Three slots: the tagged frame at 0, tool_bar at 1 and tool_bar_text at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    // Maps the layout's views once and hands them to the parent constructor.
    private ToolbarBinding2(DataBindingComponent bindingComponent, View view, Object[] map) {
        super(bindingComponent, view, 0, (Toolbar) map[1], (TextView) map[2]);
        rootFrame = (FrameLayout) map[0];
        rootFrame.setTag(null);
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
        // The parent was given a local field count of 0, so no field id can match.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
