/*
 * Concrete binding for that row. It finds the layout's views once through the library's view-tree
 * walk, hands them to AddItemBinding, and then tracks a single dirty bit. No variables or
 * observable fields are bound, so a rebind only clears that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class AddItemBindingImpl extends AddItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is always the root, so the label,
   * icon and line take slots 1 to 3.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label, 1);
    sViewsWithIds.put(R.id.add_icon, 2);
    sViewsWithIds.put(R.id.line, 3);
  }

  // runtime status
  public long mDirtyFlags = -1L;

  public AddItemBindingImpl(
      final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // Four slots: the root plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AddItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root0,
      final Object[] bindings) {
    // There are no observable local fields. Slot 0, the root ConstraintLayout, becomes rootLayout.
    super(bindingComponent, root0, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Clears the binding tag the inflated layout carries on the root view, now that the view has
    // been mapped.
    this.rootLayout.setTag(null);
    // Stores this binding under the library's dataBinding tag on the root, which is how the
    // library finds a view's binding later.
    root0.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the initial -1 with the single invalidate bit and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
