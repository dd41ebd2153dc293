/*
 * Concrete binding for a layout with an image and a progress bar inside a root ConstraintLayout.
 * It declares no variables or observed fields, so after the constructor's invalidateAll() a single
 * executeBindings() pass just clears dirtyFlags to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import co.velririx.albus.china.R;

public class ImageProgressBinding2 extends ImageProgressBinding {
	
	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray idToIndex;
	
	static {
		idToIndex = new SparseIntArray();
		idToIndex.put(R.id.progress, 1);
		idToIndex.put(R.id.image, 2);
	}
	
	public long dirtyFlags = -1;
	
	public ImageProgressBinding2(DataBindingComponent bindingComponent, View root) {
		// Three slots: 0 is the root, 1 the progress bar and 2 the image, as idToIndex assigns
		// them.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, idToIndex));
	}
	
	// Receives the views looked up once by the public constructor.
	private ImageProgressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The image (slot 2) goes to the base constructor before the progress bar (slot 1);
		// swapping them would make the ImageView and ProgressBar casts throw ClassCastException.
		super(bindingComponent, root, 0, (ImageView) bindings[2],
				(ProgressBar) bindings[1],
				(ConstraintLayout) bindings[0]);
		rootLayout.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
