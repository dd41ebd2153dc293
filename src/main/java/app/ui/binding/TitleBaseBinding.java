/*
 * Abstract data-binding base for a layout with a title text; it forwards the binding component,
 * the root view and the field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {
	
	public TitleBaseBinding(Object object, View root, int localFieldCount, TextView titleText) {
		super(object, root, localFieldCount);
	}
}
