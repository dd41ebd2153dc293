/*
 * Concrete binding for the album suggestion screen. Construction walks the view tree once into ten
 * slots, wires four include bindings and marks everything dirty. The title and click listener
 * setters store the value, set a bit in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the bits under a lock, pushes only the changed values into the clickable text
 * include, and runs each include's own pending bindings. Changes inside an include arrive through
 * onFieldChange, which sets one bit per include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.BR;
import co.velririx.albus.china.R;

public class AlbumSuggestionBindingImpl extends AlbumSuggestionBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // There are ten slots in all. Each setIncludes call gives the slot of the parent view (0 for
    // the root, 1 for the inner layout, 2 for rootLayout), then the include tags under it, the
    // slots their bindings fill and their layouts. For example, the loading and bottom navigation
    // includes sit directly under the root and fill slots 5 and 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"loading_view", "include_bottom_navigation"},
        new int[] {5, 6},
        new int[] {R.layout.loading_view, R.layout.include_bottom_navigation});
    sIncludes.setIncludes(1, 
        new String[] {"include_goods_notice"},
        new int[] {3},
        new int[] {R.layout.include_goods_notice});
    sIncludes.setIncludes(2, 
        new String[] {"view_album_suggestion_for_first_purchase"},
        new int[] {4},
        new int[] {R.layout.view_album_suggestion_for_first_purchase});
    // Plain views found by id take the last three slots, 7 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll, 7);
    sViewsWithIds.put(R.id.album_suggest_title, 8);
    sViewsWithIds.put(R.id.annotation, 9);
  }

  // views
  public final ConstraintLayout mboundView0;

  /**
   * Slot 1 is the inner layout that hosts the goods notice include.
   */
  public final ConstraintLayout mboundView1;

  // runtime status
  public long mDirtyFlags = -1L;

  public AlbumSuggestionBindingImpl(
      final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private AlbumSuggestionBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root0, final Object[] bindings) {
    // Four observable local fields, one per include, matching the ids 0 to 3 handled in
    // onFieldChange. Slot 2 becomes rootLayout.
    super(bindingComponent, root0, 4
        , (app.ui.binding.ClickableTextBinding) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (app.ui.binding.BottomNavigationBinding) bindings[6]
        , (app.ui.binding.GoodsNoticeBinding) bindings[3]
        , (app.ui.binding.LoadingBinding) bindings[5]
        , (android.widget.ScrollView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.rootLayout.setTag(null);
    root0.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // This call overwrites the initial -1 with the invalidate-all bit, so the first pass pushes
    // every bound value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate-all bit, 0x80. Both masks in executeBindings include it, so
        // every bound value is pushed again. The includes are invalidated too, so their own views
        // refresh in the same pass.
        mDirtyFlags = 0x80L;
    }
    goodsNotice.invalidateAll();
    albumSuggestion.invalidateAll();
    loadingView.invalidateAll();
    bottomNavigation.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any include counts as pending here. These checks run only after this
    // binding's own bits turn out to be clear.
    if (goodsNotice.hasPendingBindings()) {
      return true;
    }
    if (albumSuggestion.hasPendingBindings()) {
      return true;
    }
    if (loadingView.hasPendingBindings()) {
      return true;
    }
    if (bottomNavigation.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Bit 0x40 is tested by the 0xc0 mask in executeBindings.
      mDirtyFlags |= 0x40L;
    }
    // Notifies property observers of this binding before the rebind is scheduled.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setTitle(java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      // Bit 0x10 is tested by the 0x90 mask in executeBindings.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change reported for one of the four observed includes to its handler. Any other id
    // returns false, so no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingView(fieldId);
      case 1 :
        return onChangeGoodsNotice(fieldId);
      case 2 :
        return onChangeBottomNavigation(fieldId);
      case 3 :
        return onChangeAlbumSuggestion(fieldId);
    }
    return false;
  }
  // fieldId 0 stands for a change of all fields
  public final boolean onChangeLoadingView(int fieldId) {
    // Only a whole-object change sets this include's bit and returns true. Other field ids are
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeGoodsNotice(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeBottomNavigation(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeAlbumSuggestion(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under the lock means a setter running at the same moment
    // cannot lose its bit. The bit lands in mDirtyFlags again and the setter's own requestRebind
    // brings another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    android.view.View.OnClickListener clickListener = mClickListener;

    // Example: after only setTitle, dirtyFlags is 0x10. 0x10 & 0xc0 is 0, so the listener is left
    // alone, while 0x10 & 0x90 is 0x10, so the text is set. A change inside an include sets one of
    // bits 0x1 to 0x8, which neither mask tests, so only the include passes below run.
    if ((dirtyFlags & 0xc0L) != 0) {

      this.albumSuggestion.setClickListener(clickListener);
    }
    if ((dirtyFlags & 0x90L) != 0) {

      this.albumSuggestion.setText(title);
    }
    // Each include then applies its own pending bindings, in the same order invalidateAll uses.
    executeBindingsOn(goodsNotice);
    executeBindingsOn(albumSuggestion);
    executeBindingsOn(loadingView);
    executeBindingsOn(bottomNavigation);
  }
  /* flag mapping
      flag 0 (0x1L): loadingView
      flag 1 (0x2L): goodsNotice
      flag 2 (0x4L): bottomNavigation
      flag 3 (0x8L): albumSuggestion
      flag 4 (0x10L): title
      flag 6 (0x40L): clickListener
      flag 7 (0x80L): invalidateAll
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // An unknown variable id returns false, so the caller can tell the variable is not handled by
    // this binding.
    if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
      return true;
    }
    if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
      return true;
    }
    return false;
  }
}
