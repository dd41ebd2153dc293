/*
 * Binds a ConstraintLayout row holding an ImageView and a TextView, and hands both views to the
 * superclass. No fields are observed and no variables are accepted. invalidateAll sets dirty bit 1
 * and requests a rebind, executeBindings clears the bit, and hasPendingBindings reports whether it
 * is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qiyukf.unicorn.R;

public class IconTextItemBinding extends IconTextBinding2 {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.icon, 1);
		// The platform id android.R.id.text1 is matched like any other id and receives slot 2.
		sViewsWithIds.put(android.R.id.text1, 2);
	}

	public long mDirtyFlags = -1L;

	@NonNull
	public final ConstraintLayout rootLayout;

	public IconTextItemBinding(DataBindingComponent bindingComponent, View root) {
		// There are three slots: root 0, icon 1 and text 2. Each cast below must fit the found
		// view's class, or construction throws ClassCastException.
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private IconTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(
				bindingComponent,
				root,
				0,
				(ImageView) bindings[1],
				(TextView) bindings[2]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
