/*
 * Abstract binding for a row layout with an icon, a label, a line and a ConstraintLayout root.
 * Subclasses find these views and pass them in, and only the root layout is kept as a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AddItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public AddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIcon, TextView label, View line, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
