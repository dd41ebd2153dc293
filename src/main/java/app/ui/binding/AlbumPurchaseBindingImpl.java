/*
 * Binds a purchase-prompt layout to two variables: a text string shown in the title view, and a
 * click listener set on the root layout. Each setter stores the value, sets a dirty bit under the
 * object lock and requests a rebind. executeBindings later snapshots and clears the bits, then
 * pushes only the changed values into the views. The constructor maps the views, tags the root
 * with this binding and calls invalidateAll, so the first pass applies both values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.velririx.albus.china.BR;
import co.velririx.albus.china.R;

public class AlbumPurchaseBindingImpl extends ClickableTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each put gives a view id its fixed slot in the array that mapBindings fills. Slot 0 is
        // the root and slot 1, which has no id entry, is the title view, so the 7 slots cover
        // indexes 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.album_suggest_balloon_for_first_purchase, 2);
        sViewsWithIds.put(R.id.album_suggest_body_for_first_purchase, 3);
        sViewsWithIds.put(R.id.album_price_position_guideline, 4);
        sViewsWithIds.put(R.id.ordered_album_check, 5);
        sViewsWithIds.put(R.id.ordered_album_text, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView titleView;

    public AlbumPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlbumPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.titleView = (android.widget.TextView) bindings[1];
        // Clears the tag that mapBindings used to locate these views.
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the all-values bit, and both masks in executeBindings include it, so the next
            // pass writes the text and the listener together.
            mDirtyFlags = 0x8L;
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
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            // Bit 0x1 selects the text branch in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, and the views are touched outside
            // it. A setter called meanwhile sets a fresh bit and requests another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Example: after only setText, dirtyFlags is 0x1. Then 0x1 & 0x9 applies the text, while
        // 0x1 & 0xc is 0 and the listener is left as it was.
        long dirtyFlagsForClickListener = dirtyFlags & 0xcL;
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
        if ((dirtyFlagsForClickListener) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An id that matches neither variable returns false, so the caller knows it does not
        // belong here. A value of the wrong type throws ClassCastException at the cast.
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
            return true;
        }
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
