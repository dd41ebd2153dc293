/*
 * Concrete label binding. One tree walk fills two slots, the root ConstraintLayout and the label,
 * and a single dirty bit tracks whether a rebind is pending. Nothing is bound to expressions, so
 * executeBindings only clears that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class LabelBindingImpl extends LabelBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the only id maps to slot 1.
    sViewsWithIds.put(R.id.label, 1);
  }

  // views
  public final ConstraintLayout mboundView0;

  // runtime status
  public long mDirtyFlags = -1L;

  public LabelBindingImpl(
      final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // Two slots: the root and the label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LabelBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root0,
      final Object[] bindings) {
    // There are no observable fields. The label in slot 1 is the superclass's single view
    // argument.
    super(bindingComponent, root0, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Lets the library look this binding up from the root view.
    root0.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The constructor's call sets this bit in place of the initial -1, and the first
        // executeBindings clears it.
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
