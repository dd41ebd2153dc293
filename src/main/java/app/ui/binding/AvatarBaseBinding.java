/*
 * Abstract data-binding base for a layout with a circular avatar and a name text. Its constructor
 * forwards the binding component, the root view and the field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarBaseBinding extends ViewDataBinding {
	
	public AvatarBaseBinding(Object object, View root, int localFieldCount, CircleImageView avatar, TextView nameText) {
		super(object, root, localFieldCount);
	}
}
