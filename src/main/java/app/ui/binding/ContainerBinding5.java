/*
 * Binds a container layout that includes the bottom navigation layout as a child binding. It has
 * no variables of its own. It forwards lifecycle, pending-work checks, invalidation and binding
 * passes to the included BottomNavigationBinding. onFieldChange treats local field 0 as that child
 * and sets bit 1 when it reports a change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.velririx.albus.china.R;

public class ContainerBinding5 extends IncludeBottomNavigationHostBinding {
    /**
     * Three slots in all; the include table says that slot 0, the root, contains
     * include_bottom_navigation at slot 1, so mapBindings creates the child binding there.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        includes.setIncludes(0, new String[]{"include_bottom_navigation"}, new int[]{1}, new int[]{R.layout.include_bottom_navigation});
        viewsWithIds = new SparseIntArray();
        // Slot 2 is the FrameLayout container, which is found by id.
        viewsWithIds.put(R.id.container, 2);
    }

    public ContainerBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ContainerBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FrameLayout) bindings[2], (BottomNavigationBinding) bindings[1], (ConstraintLayout) bindings[0]);
        this.containerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        BottomNavigationBinding bottomNavigation = (BottomNavigationBinding) object;
        return onChangeBottomNavigation(fieldId);
    }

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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner so that its LiveData observers follow this
        // lifecycle.
        this.bottomNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since its bindings run from this
        // binding's executeBindings.
        if (this.bottomNavigation.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass.
        executeBindingsOn(bottomNavigation);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Invalidates the child as well, so a full rebind refreshes both bindings.
        this.bottomNavigation.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
