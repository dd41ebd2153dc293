/*
 * Declares the binding base for an image grid cell layout. The constructor takes the cell's mapped
 * views, but passes only the shared binding arguments on to the library base class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ImageGridItemBinding extends ViewDataBinding {
  public ImageGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView image1, ConstraintLayout image1View, ImageView image2,
      ConstraintLayout image2View, ImageView image3, ConstraintLayout image3View, ImageView image4,
      ConstraintLayout image4View, TextView imageAnother, TextView imageLabel,
      ConstraintLayout imageViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
