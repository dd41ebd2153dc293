/*
 * Binds a toolbar layout whose two images forward clicks to the cart view model. The constructor
 * maps eight view slots, builds one PositionClickListener per image keyed by a source id, and
 * invalidates, so the first rebind pass attaches both listeners. Clicks arrive in onItemClick,
 * which reads the model only at that moment, so setViewModel just records the model and schedules
 * a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import co.velririx.albus.china.BR;
import co.velririx.albus.china.R;

import app.ui.click.PositionClickListener;
import app.cart.view.CartViewModel;

public class HistoryToolbarBindingImpl extends HistoryToolbarBinding implements PositionClickListener.ItemClickCallback {
  public static final IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.toolbar_text_view, 4);
    sViewsWithIds.put(R.id.tool_bar_history_frame, 5);
    sViewsWithIds.put(R.id.container, 6);
    // Slots 0 to 2 are absent from this table: the root and the two images are placed by
    // mapBindings from their tags, and the constructor clears those tags after reading them.
    sViewsWithIds.put(R.id.bottom_navigation, 7);
  }
  public final View.OnClickListener mCallback2;
  public final View.OnClickListener mCallback1;
  public final ConstraintLayout mboundView0;
  public long mDirtyFlags = -1;
  public HistoryToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private HistoryToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.leftImage.setTag(null);
    this.rightImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Source id 1 becomes the left image's listener and 2 the right's.
    // onItemClick switches on these numbers.
    mCallback2 = new PositionClickListener(this, 2);
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x2 is the only bit executeBindings acts on, so this is what gets the click
            // listeners attached.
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
  public void setViewModel(CartViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 is recorded but executeBindings never tests it, because the model is read only
      // when a click arrives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a change made during the pass sets a fresh
    // bit and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, flags 0x2 from the constructor, or 0x3 once a model is also set, enter this
    // block, while 0x1 from setViewModel alone skips it.
    if ((dirtyFlags & 0x2L) != 0) {

        this.leftImage.setOnClickListener(mCallback1);
        this.rightImage.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    CartViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // With a null model, both clicks do nothing instead of throwing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    switch(sourceId) {
      case 1: {
        if(viewModelJavaLangObjectNull) {
          viewModel.startRefresh();
        }
        break;
      }
      case 2: {
        if(viewModelJavaLangObjectNull) {
          viewModel.updateCartStatus();
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false. A value for this id that is not a CartViewModel fails the cast
    // with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((CartViewModel) variable);
      return true;
    }
    return false;
  }
}
