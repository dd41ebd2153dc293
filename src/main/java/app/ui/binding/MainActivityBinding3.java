/*
 * Binds an activity layout whose root DrawerLayout includes the main_contents layout as a
 * MainBinding2 child. It has no variables; its work is keeping the child in step. invalidateAll
 * also invalidates the child, hasPendingBindings also asks the child, and executeBindings clears
 * its own flags and then runs the child's pending bindings. Flag 0x1 marks a change reported by
 * the child and 0x2 a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import co.velririx.albus.china.R;

/**
 * Binds the drawer layout that includes the main_contents layout.
 */
public class MainActivityBinding3 extends DrawerContentBinding {

    /**
     * Sized for the two slots that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    public static final SparseIntArray sViewsWithIds;
    // values
    public long mDirtyFlags;

    static {
        // The layout in slot 0, the drawer, includes main_contents, whose binding goes to slot 1.
        sIncludes.setIncludes(0,
                new String[]{"main_contents"},
                new int[]{1},
                new int[]{R.layout.main_contents});
        sViewsWithIds = null;
    }

    public MainActivityBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                2, sIncludes, sViewsWithIds));
    }

    // The mapped views are looked up once and handed over as an array.
    private MainActivityBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observed field 0 for the included binding.
        super(bindingComponent, root, 1, (MainBinding2) bindings[1],
                (DrawerLayout) bindings[0]);
        mDirtyFlags = -1;
        // Clears the drawer's tag; the child binding lives in slot 1.
        this.mDrawer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the included binding.
                return onChangeContentsFlag(fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1 and returns true so that a rebind follows; other ids are ignored.
     */
    public final boolean onChangeContentsFlag(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here, so a caller waiting on this binding
        // also waits on the child.
        if (mMainContents.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // This binding's own flags drive no view updates, so clearing them and running the child's
        // bindings is the whole pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(mMainContents);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the rebind refresh the included layout too.
        mMainContents.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }
}
