/*
 * Concrete order sheet binding. One walk of the view tree fills 35 slots, with the root in slot 0
 * and 34 id'd views after it, and the constructor hands them to OrderSheetBinding. With no
 * variables or observable fields, the binding keeps one dirty bit. invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class OrderSheetBindingImpl extends OrderSheetBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots follow the order the ids are added here, from the title bar at 1 down to the order
    // button at 34. Adding a view means giving it slot 35 and raising the count passed to
    // mapBindings to match.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_root_view, 1);
    sViewsWithIds.put(com.qiyukf.unicorn.R.id.title, 2);
    sViewsWithIds.put(R.id.cancel, 3);
    sViewsWithIds.put(R.id.title_line, 4);
    sViewsWithIds.put(R.id.order_bottom_scroll, 5);
    sViewsWithIds.put(R.id.price_root_view, 6);
    sViewsWithIds.put(R.id.price_label, 7);
    sViewsWithIds.put(R.id.price, 8);
    sViewsWithIds.put(R.id.price_line, 9);
    sViewsWithIds.put(R.id.order_root_view, 10);
    sViewsWithIds.put(R.id.print_view, 11);
    sViewsWithIds.put(R.id.print_order_label, 12);
    sViewsWithIds.put(R.id.print_recycle_view, 13);
    sViewsWithIds.put(R.id.print_shadow, 14);
    sViewsWithIds.put(R.id.print_line, 15);
    sViewsWithIds.put(R.id.print_count_label, 16);
    sViewsWithIds.put(R.id.print_count, 17);
    sViewsWithIds.put(R.id.print_count_line, 18);
    sViewsWithIds.put(R.id.print_white_border_label, 19);
    sViewsWithIds.put(R.id.print_white_border, 20);
    sViewsWithIds.put(R.id.print_white_border_line, 21);
    sViewsWithIds.put(R.id.print_album_label, 22);
    sViewsWithIds.put(R.id.print_album, 23);
    sViewsWithIds.put(R.id.store_view, 24);
    sViewsWithIds.put(R.id.store_label, 25);
    sViewsWithIds.put(R.id.store_recycle_view, 26);
    sViewsWithIds.put(R.id.address_root_view, 27);
    sViewsWithIds.put(R.id.item_line, 28);
    sViewsWithIds.put(R.id.address_label, 29);
    sViewsWithIds.put(R.id.address, 30);
    sViewsWithIds.put(R.id.space, 31);
    sViewsWithIds.put(R.id.order_button_root, 32);
    sViewsWithIds.put(R.id.order_button_line, 33);
    sViewsWithIds.put(R.id.order_button, 34);
  }

  // runtime status
  public long mDirtyFlags = -1L;

  public OrderSheetBindingImpl(
      final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // 35 is one more than the highest slot above, because slot 0 holds the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }

  private OrderSheetBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root0,
      final Object[] bindings) {
    // Arguments follow the superclass parameter order, so slots are taken out of sequence. The
    // address (slot 30) comes first, and the root (slot 0) is passed seventh as rootLayout. A slot
    // that does not match its parameter either fails at the cast or hands the wrong view to a
    // parameter.
    super(bindingComponent, root0, 0
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[29]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[28]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.Button) bindings[34]
        , (android.view.View) bindings[33]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.view.View) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[31]
        , (android.widget.TextView) bindings[25]
        , (androidx.recyclerview.widget.RecyclerView) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    // rootLayout is the root view itself, so this clears the root's binding tag.
    this.rootLayout.setTag(null);
    root0.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the initial -1 with the single bit and schedules the first rebind.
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
    // No view here has a bound expression, so a rebind only clears the bit, and hasPendingBindings
    // then returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is handled, so every call returns false.
    return false;
  }
}
