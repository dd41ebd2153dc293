/*
 * Abstract binding that forwards the component, root view and local field count to
 * ViewDataBinding, then keeps one ConstraintLayout under two field names, rootLayout and rootView,
 * which hold the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout rootLayout;
	/** The root layout under the name the album screens use. */
	public final ConstraintLayout rootView;

	public ConstraintBaseBinding(
			Object bindingComponent, View root, int localFieldCount,
			ConstraintLayout rootLayout
	) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.rootView = rootLayout;
	}
}
