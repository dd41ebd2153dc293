/*
 * Base binding for the address row layout. Its constructor is handed the row's five views but
 * forwards only the binding component, root view and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AddressRowBinding extends ViewDataBinding {
  public AddressRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout address, Button changeAddress, TextView label, View line, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
