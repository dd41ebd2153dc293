/*
 * Shows or hides the progress bar according to the view model's boolean state LiveData.
 * setViewModel stores the model and sets bit 0x2, a state change observed through local field 0
 * sets 0x1, and invalidateAll sets 0x4. When any of those bits is set, executeBindings reads the
 * current state, re-registers the observed LiveData and applies VISIBLE or GONE.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import co.velririx.albus.china.BR;
import co.velririx.albus.china.R;

import app.chat.state.ToggleViewModel;
import app.store.category.StoreViewModel;

public class SwipeListFragmentBindingImpl extends SwipeListFragmentBinding {
  public static final IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_refresh, 2);
    // Slot 1 is missing from this table; mapBindings finds the progress bar there by its tag,
    // which the constructor clears.
    sViewsWithIds.put(R.id.recycler_view, 3);
  }
  public final ConstraintLayout mboundView0;
  public long mDirtyFlags = -1;
  public SwipeListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SwipeListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves local field 0 for the state LiveData observed in
    // executeBindings.
    super(bindingComponent, root, 1
        , (android.widget.ProgressBar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x4 falls inside the 0x7 mask tested in executeBindings, so a full invalidation
            // always recomputes visibility.
            mDirtyFlags = 0x4L;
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
    // Only local field 0, the state LiveData, is observed. A change there sets bit 0x1, and
    // returning true lets the base class schedule a rebind.
    switch (localFieldId) {
      case 0 :
        LiveData<?> viewModelState = (LiveData<?>) object;
        return onChangeViewModelState(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelState(int fieldId) {
    // field id 0 covers all properties
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(StoreViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change arriving during the pass sets a new
    // bit and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelStateValueBoolean = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelState = null;
    int progressBarVISIBLEViewVISIBLEViewGONE = 0;
    // Read once into a local, so the whole pass works with a single model.
    ToggleViewModel viewModel = this.viewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStateGetValue = false;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.state
          viewModelState = viewModel.getState();
        }
        // Called even when viewModelState is null, which drops any LiveData observed for an
        // earlier model. A new model's LiveData replaces the old one in local field 0.
        updateLiveDataRegistration(0, viewModelState);


        if (viewModelState != null) {
          // read viewModel.state.getValue()
          viewModelStateValueBoolean = viewModelState.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.state.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateValueBoolean);
        if((dirtyFlags & 0x7L) != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxViewModelStateGetValue) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.state.getValue()) ? View.VISIBLE : View.GONE
        progressBarVISIBLEViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelStateGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: with a model whose state holds true, flags 0x2 pass the mask and the bar becomes
    // VISIBLE. With no model, or a state of null or false, safeUnbox yields false and the bar
    // becomes GONE.
    if ((dirtyFlags & 0x7L) != 0) {

      this.progressBar.setVisibility(progressBarVISIBLEViewVISIBLEViewGONE);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      // Any other id returns false. A value for this id that is not a StoreViewModel fails the
      // cast with ClassCastException.
      setViewModel((StoreViewModel) variable);
      return true;
    }
    return false;
  }
}
