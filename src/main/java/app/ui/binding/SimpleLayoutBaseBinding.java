/*
 * Abstract base that passes the component, root view and local field count straight to
 * ViewDataBinding and adds no fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleLayoutBaseBinding extends ViewDataBinding {

	public SimpleLayoutBaseBinding(
			Object bindingComponent, View root, int localFieldCount
	) {
		super(bindingComponent, root, localFieldCount);
	}
}
