/*
 * Abstract binding for a gallery screen: a toolbar with its text, a RecyclerView, a done text, and
 * an enlarged image inside its own ConstraintLayout. The constructor hands setup to the base class
 * and stores none of these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GalleryBinding extends ViewDataBinding {
  public GalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView enlargementImage, ConstraintLayout enlargementImageView, TextView galleryDone,
      RecyclerView galleryRecyclerView, Toolbar galleryToolBar, TextView galleryToolBarText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
