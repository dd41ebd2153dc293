/*
 * Concrete binding for the RecyclerView layout. One tree walk fills two slots, the root and the
 * RecyclerView, and the view model comes in through setViewModel or setVariable. Storing the model
 * sets no dirty bit and requests no rebind. The only rebind is therefore the one scheduled at
 * construction, and executeBindings just clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.address.edit.AddressListViewModel;
import co.velririx.albus.china.BR;
import co.velririx.albus.china.R;

public class RecyclerContentBindingImpl extends RecyclerContentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  // runtime status
  public long mDirtyFlags = -1L;

  // model setter
  @Override
  public void setViewModel(AddressListViewModel ViewModel) {
    // Replaces any previous model, and a null argument is stored as is.
    this.mViewModel = ViewModel;
    // the view model is not bound to any view of this layout
  }

  public RecyclerContentBindingImpl(
      final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // Two slots: the root and the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RecyclerContentBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root0, final Object[] bindings) {
    // Slot 0 is the root, so rootLayout and the root view are the same object.
    super(bindingComponent, root0, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rootLayout.setTag(null);
    root0.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // invalidateAll sets bit 0x2. setViewModel never sets a bit, so after the first rebind
        // hasPendingBindings stays false.
        mDirtyFlags = 0x2L;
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
    // Only the viewModel id is accepted. The cast throws ClassCastException if an object of
    // another type is passed under that id.
    if (BR.viewModel == variableId) {
      setViewModel((AddressListViewModel) variable);
      return true;
    }
    return false;
  }
}
