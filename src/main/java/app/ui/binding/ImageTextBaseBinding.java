/*
 * Abstract binding whose constructor receives image and text views plus a ConstraintLayout. It
 * forwards the component, root view and local field count to ViewDataBinding and stores the
 * ConstraintLayout as rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	public ImageTextBaseBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			ImageView leftIcon,
			TextView titleText,
			ImageView rightIcon,
			TextView descriptionText,
			ConstraintLayout rootLayout, TextView titleText1
	) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
	}
}
