/*
 * Declares the binding base for a label-and-value row and keeps only the row's root layout as a
 * public field. The other mapped views are accepted by the constructor but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class LabeledValueItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public LabeledValueItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TextView label, ConstraintLayout rootLayout, View line,
      TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
