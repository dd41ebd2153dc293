/*
 * Binds a notification item that has no bound expressions. The constructor maps six views, hands
 * them to the base, clears the parent's tag and registers the binding on the root. After that the
 * class only manages a dirty flag, which executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.qiyukf.unicorn.R;

public class ItemNotificationBindingImpl extends ItemNotificationBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The ids come from two different R classes. Each id maps to a slot of the six-slot array, and
     * slot 0 is the root parent layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(co.velririx.albus.china.R.id.date, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(co.velririx.albus.china.R.id.line, 5);
    }
    public long mDirtyFlags = -1L;

    public ItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (View) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting bit 0x1 makes hasPendingBindings report true until the next executeBindings
            // runs.
            this.mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
