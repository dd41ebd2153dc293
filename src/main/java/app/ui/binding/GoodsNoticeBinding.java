/*
 * Abstract data-binding base for a notice layout with a title text and a message text; the root
 * ConstraintLayout a subclass supplies is stored as rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GoodsNoticeBinding extends ViewDataBinding {
	
	public final ConstraintLayout rootLayout;
	
	public GoodsNoticeBinding(Object object, View root, int localFieldCount, ConstraintLayout rootLayout, TextView dialogMessage, TextView dialogTitle) {
		super(object, root, localFieldCount);
		this.rootLayout = rootLayout;
	}
}
