/*
 * Concrete binding for the goods-select dialog layout, with no variables and no observed data. The
 * public constructor looks up eleven view slots, and the private one casts them into the base
 * fields and registers this binding on the root view. invalidateAll() then schedules one rebind,
 * whose executeBindings() only clears dirtyFlags, so hasPendingBindings() turns false once that
 * first pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import co.velririx.albus.china.R;

public class GoodsSelectDialogBinding extends GoodsSelectDialogBaseBinding {
	
	public static final ViewDataBinding.IncludedLayouts includes;
	/**
	 * Maps each view id to its slot in the array from mapBindings; slot 0 is the root, which has
	 * no id entry here.
	 */
	public static final SparseIntArray idToIndex;
	
	static {
		includes = null;
		idToIndex = new SparseIntArray();
		idToIndex.put(R.id.cancel_view, 1);
		idToIndex.put(R.id.progress_bar, 2);
		idToIndex.put(R.id.image, 3);
		idToIndex.put(R.id.select_view, 4);
		idToIndex.put(R.id.title_root, 5);
		idToIndex.put(R.id.done, 6);
		idToIndex.put(R.id.title_line, 7);
		idToIndex.put(R.id.top_mask_view, 8);
		idToIndex.put(R.id.bottom_mask_view, 9);
		idToIndex.put(R.id.recycler_view, 10);
	}
	
	/**
	 * Nonzero means a rebind is pending; it is -1 until the constructor's invalidateAll() sets it
	 * to 1.
	 */
	public long dirtyFlags = -1;
	public GoodsSelectDialogBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, idToIndex));
	}
	
	// Receives the views looked up once by the public constructor.
	private GoodsSelectDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
				(View) bindings[9],
				(ConstraintLayout) bindings[1],
				(TextView) bindings[6],
				(ImageView) bindings[3],
				(ProgressBar) bindings[2],
				(RecyclerView) bindings[10],
				(ConstraintLayout) bindings[4],
				(View) bindings[7],
				(ConstraintLayout) bindings[5],
				(View) bindings[8]);
		// Clears the tag that mapBindings read from the root layout, then tags the root view with
		// this binding so the binding can be looked up from the view.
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
