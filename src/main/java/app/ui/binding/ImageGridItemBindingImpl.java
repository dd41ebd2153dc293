/*
 * Binds the image grid cell layout, which declares no variables. Construction maps thirteen view
 * slots from the tree, hands them to the base constructor and marks the binding dirty; each later
 * rebind pass just clears that mark. onFieldChange and setVariable report that nothing is observed
 * or accepted.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import co.velririx.albus.china.R;

public class ImageGridItemBindingImpl extends ImageGridItemBinding {
  public static final IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_view, 1);
    sViewsWithIds.put(R.id.image_label, 2);
    sViewsWithIds.put(R.id.image_another, 3);
    sViewsWithIds.put(R.id.image2_view, 4);
    sViewsWithIds.put(R.id.image2, 5);
    sViewsWithIds.put(R.id.image3_view, 6);
    sViewsWithIds.put(R.id.image3, 7);
    sViewsWithIds.put(R.id.image4_view, 8);
    sViewsWithIds.put(R.id.image4, 9);
    sViewsWithIds.put(R.id.image1_view, 10);
    sViewsWithIds.put(R.id.image1, 11);
    // The ids map to slots 1 through 12 and slot 0 is the root, so mapBindings is asked for 13
    // slots. A new view id needs both a new slot here and a larger count in that call.
    sViewsWithIds.put(R.id.guideline, 12);
  }
  public final ConstraintLayout mboundView0;
  public long mDirtyFlags = -1;
  public ImageGridItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ImageGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the base constructor's parameter order, not slot order. The guideline
    // from slot 12 comes first and the outer image layout from slot 1 comes last, so each index
    // must match its parameter's type.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings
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
    // No local fields are registered, so no observable can report a change here for this binding
    // to act on.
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
