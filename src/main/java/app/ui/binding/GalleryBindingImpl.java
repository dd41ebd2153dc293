/*
 * Concrete gallery binding. It finds the root and six id'd views in one tree walk and passes them
 * to GalleryBinding in that class's parameter order. One dirty bit is its only state. No
 * expressions or variables are bound, so a rebind only clears that bit and setVariable refuses
 * every id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class GalleryBindingImpl extends GalleryBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 6 follow the order the ids are added here, and slot 0 is always the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gallery_tool_bar, 1);
    sViewsWithIds.put(R.id.gallery_tool_bar_text, 2);
    sViewsWithIds.put(R.id.gallery_recycler_view, 3);
    sViewsWithIds.put(R.id.gallery_done, 4);
    sViewsWithIds.put(R.id.enlargement_image_view, 5);
    sViewsWithIds.put(R.id.enlargement_image, 6);
  }

  // views
  public final ConstraintLayout mboundView0;

  // runtime status
  public long mDirtyFlags = -1L;

  public GalleryBindingImpl(
      final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // Seven slots: the root plus six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private GalleryBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root0,
      final Object[] bindings) {
    // Arguments follow the superclass parameters, not slot order, so slot 6, the enlarged image,
    // is passed first and the toolbar's slot 1 fifth.
    super(bindingComponent, root0, 0
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tag on the root view once it has been mapped.
    this.mboundView0.setTag(null);
    root0.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The constructor's call replaces the initial -1 with this bit, so hasPendingBindings
        // stays true until the first executeBindings.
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
