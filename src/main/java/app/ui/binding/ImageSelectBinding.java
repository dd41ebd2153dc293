/*
 * Binds an image selection screen whose root RelativeLayout includes two child layouts, a header
 * and the bottom navigation. It also maps a toolbar, the toolbar text and a recycler view by id.
 * It has no variables. Its work is to keep the two included bindings in step: pending checks,
 * invalidation and binding passes go to both children. Local field 0 is the bottom navigation and
 * local field 1 is the header, and each sets its own dirty bit here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.velririx.albus.china.R;

public class ImageSelectBinding extends ToolbarListBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // Slot 0, the root, includes image_select_header at slot 1 and include_bottom_navigation
        // at slot 2, and mapBindings creates bindings for both.
        includes.setIncludes(0, new String[]{"image_select_header", "include_bottom_navigation"}, new int[]{1, 2}, new int[]{R.layout.image_select_header, R.layout.include_bottom_navigation});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image_select_tool_bar, 3);
        viewsWithIds.put(R.id.image_select_tool_bar_text, 4);
        // Slots 3 to 5 are id-mapped, giving six slots in all.
        viewsWithIds.put(R.id.recycler_view, 5);
    }

    public ImageSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ImageSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields match the two cases in onFieldChange: the header at slot 1 and the
        // bottom navigation at slot 2.
        super(bindingComponent, root, 2, (SwitchRowBinding) bindings[1], (Toolbar) bindings[3], (TextView) bindings[4], (BottomNavigationBinding) bindings[2], (RecyclerView) bindings[5], (RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 sets bit 1 and field 1 sets bit 2, only for fieldId 0; the returned flag tells
        // the library whether to rebind.
        switch (localFieldId) {
            case 0:
                BottomNavigationBinding bottomNavigation = (BottomNavigationBinding) object;
                return onChangeBottomNavigation(fieldId);
            case 1:
                SwitchRowBinding header = (SwitchRowBinding) object;
                return onChangeHeader(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // If either included binding has pending work, this binding is pending too, because its
        // executeBindings runs theirs.
        if (this.whiteBorderOrder.hasPendingBindings()) {
            return true;
        } else if (this.toolbarStandard.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidation, and both children are invalidated with it.
            this.dirtyFlags = 4;
        }
        this.whiteBorderOrder.invalidateAll();
        this.toolbarStandard.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // This binding has no views of its own to update, so a pass only clears its bits and then
        // runs both children.
        executeBindingsOn(whiteBorderOrder);
        executeBindingsOn(toolbarStandard);
    }

    /**
     * For fieldId 0 this sets bit 1 and returns true so that the library rebinds.
     */
    public final boolean onChangeBottomNavigation(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
