/*
 * Abstract binding for a FrameLayout inside a ConstraintLayout root. Its constructor keeps only
 * the root layout as a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public FrameContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flatGalleryLayout, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
