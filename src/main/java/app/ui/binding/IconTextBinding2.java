/*
 * Abstract binding for an icon beside a text. The constructor only hands setup to the base class
 * and keeps neither view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {
  public IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView textIcon, TextView textText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
