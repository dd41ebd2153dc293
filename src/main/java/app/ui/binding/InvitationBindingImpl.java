/*
 * Binding for an invitation screen with a history section, a free-print count, an invited-people
 * count, a redeem-code section, a divider line, an invitation button and an annotation text. The
 * constructor maps 20 slots and passes 19 child views to the OrderDetailBinding superclass in that
 * class's parameter order. It keeps the root constraint layout as its own field. There are no
 * variables or observed fields, so executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class InvitationBindingImpl extends OrderDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 19 and the root takes slot 0, so mapBindings needs 20 slots. A new
        // id needs the next free slot, and the count passed to mapBindings must grow with it.
        sViewsWithIds.put(R.id.history_view, 1);
        sViewsWithIds.put(R.id.history_label, 2);
        sViewsWithIds.put(R.id.history, 3);
        sViewsWithIds.put(R.id.history_year_value, 4);
        sViewsWithIds.put(R.id.history_year_label, 5);
        sViewsWithIds.put(R.id.history_month_value, 6);
        sViewsWithIds.put(R.id.history_month_label, 7);
        sViewsWithIds.put(R.id.free_print_view, 8);
        sViewsWithIds.put(R.id.free_print, 9);
        sViewsWithIds.put(R.id.free_print_label, 10);
        sViewsWithIds.put(R.id.invited_people_view, 11);
        sViewsWithIds.put(R.id.invited_people, 12);
        sViewsWithIds.put(R.id.invited_people_label, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.redeem_code_view, 15);
        sViewsWithIds.put(R.id.redeem_code_label, 16);
        sViewsWithIds.put(R.id.redeem_code, 17);
        sViewsWithIds.put(R.id.invitation, 18);
        sViewsWithIds.put(R.id.annotation, 19);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public InvitationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private InvitationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The annotation in slot
        // 19 comes first, then free_print 9, free_print_label 10 and free_print_view 8. The root
        // in slot 0 is not passed at all.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the library can look it up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 exists here; setting it makes hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so false for every id.
        return false;
    }
}
