/*
 * Abstract data-binding base that keeps the root ConstraintLayout, passed in by a subclass, in the
 * public final rootLayout field alongside ViewDataBinding's own state.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {
	
	public final ConstraintLayout rootLayout;
	
	public ContainerBaseBinding(Object object, View root, int localFieldCount, ConstraintLayout rootLayout) {
		super(object, root, localFieldCount);
		this.rootLayout = rootLayout;
	}
}
