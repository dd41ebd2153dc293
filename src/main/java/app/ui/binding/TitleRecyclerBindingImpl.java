/*
 * Concrete binding for the title and list layout. mapBindings fills four slots: the root
 * ConstraintLayout at 0, the title TextView at 1, the subtitle at 2 and the RecyclerView at 3. The
 * constructor passes them to the base class in the order recycler, subtitle, title. There are no
 * variables, so executeBindings() only clears the flags set by invalidateAll().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qiyukf.unicorn.R;

/**
 * R.id.title resolves through the imported R, while the other two ids use
 * co.velririx.albus.china.R by full name; changing the import changes which title id is looked up.
 */
public class TitleRecyclerBindingImpl extends TitleRecyclerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(co.velririx.albus.china.R.id.sub_title, 2);
        sViewsWithIds.put(co.velririx.albus.china.R.id.recycler_view, 3);
    }
    /**
     * All bits set at first; invalidateAll() later sets 1 and executeBindings() sets 0.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public TitleRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at index 0 plus the three ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TitleRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slot 3 goes first as recyclerView and slot 1
        // goes last as titleText.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under the data binding id so it can be found from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Requests the first rebind once the views are assigned and the binding is tagged on the
        // root.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Nothing is observed (local field count 0), so field changes never dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the layout has no variables.
        return false;
    }
}
