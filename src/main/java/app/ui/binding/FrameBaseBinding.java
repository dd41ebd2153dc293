/*
 * Abstract binding base whose constructor takes a FrameLayout along with the component, root view
 * and local field count it gives ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
	
	public FrameBaseBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			FrameLayout container
	) {
		super(bindingComponent, root, localFieldCount);
	}
}
