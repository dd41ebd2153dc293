/*
 * Abstract binding for a row with title, subtitle, value and hint texts and a SwitchCompat. The
 * constructor stores those five views as public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBinding extends ViewDataBinding {
  public final TextView hintView;

  public final SwitchCompat switchView;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView valueView;

  public SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintView, TextView subtitleView, TextView titleView, TextView valueView,
      SwitchCompat switchView, TextView valueView2) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field takes the argument of the same name. The assignment order differs from the
    // parameter order, so match by name, not by position, when editing.
    this.hintView = hintView;
    this.switchView = switchView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
  }
}
