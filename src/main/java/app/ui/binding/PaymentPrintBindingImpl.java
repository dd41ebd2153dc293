/*
 * Concrete binding for that payment line. One tree walk fills eight slots, the root
 * ConstraintLayout and seven id'd views, which go to PaymentPrintBinding in its parameter order. A
 * single dirty bit is the only state. With no bound expressions or variables, executeBindings just
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class PaymentPrintBindingImpl extends PaymentPrintBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers follow the order the ids are added, so the guideline, added last, takes slot 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.payment_detail_print_label, 1);
    sViewsWithIds.put(R.id.payment_detail_print_count, 2);
    sViewsWithIds.put(R.id.payment_detail_print_text, 3);
    sViewsWithIds.put(R.id.payment_detail_print_currency, 4);
    sViewsWithIds.put(R.id.payment_delete_view, 5);
    sViewsWithIds.put(R.id.payment_delete, 6);
    sViewsWithIds.put(R.id.guideline6, 7);
  }

  // views
  public final ConstraintLayout mboundView0;

  // runtime status
  public long mDirtyFlags = -1L;

  public PaymentPrintBindingImpl(
      final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // Eight slots: the root plus seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PaymentPrintBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root0, final Object[] bindings) {
    // The guideline's slot 7 is passed first and the label's slot 1 sixth, matching the superclass
    // parameters rather than slot order.
    super(bindingComponent, root0, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tag on the root view after mapping.
    this.mboundView0.setTag(null);
    // Lets the library find this binding from the root view.
    root0.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The constructor's call turns the initial -1 into this one bit until the first rebind
        // clears it.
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
