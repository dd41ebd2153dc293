/*
 * Concrete binding for an order bottom bar with home, back, next, done and additional-order
 * entries and three selector entries; it has no variables or observed data. The public constructor
 * finds thirty view slots, and the private one passes them in the order the base constructor
 * declares. invalidateAll() then requests one rebind, whose executeBindings() only clears
 * dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import co.velririx.albus.china.R;

public class OrderBottomBarBinding extends BottomNavigationBinding {
	
	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray idToIndex;
	
	static {
		idToIndex = new SparseIntArray();
		// Two ids come from com.qiyukf.unicorn.R rather than the app's R; slot 0, the root, has no
		// entry.
		idToIndex.put(com.qiyukf.unicorn.R.id.left, 1);
		idToIndex.put(R.id.home, 2);
		idToIndex.put(R.id.back, 3);
		idToIndex.put(R.id.image_back, 4);
		idToIndex.put(com.qiyukf.unicorn.R.id.right, 5);
		idToIndex.put(R.id.next, 6);
		idToIndex.put(R.id.image_next, 7);
		idToIndex.put(R.id.done, 8);
		idToIndex.put(R.id.text_done, 9);
		idToIndex.put(R.id.image_done, 10);
		idToIndex.put(R.id.additional_order, 11);
		idToIndex.put(R.id.additional_order_label, 12);
		idToIndex.put(R.id.additional_order_price, 13);
		idToIndex.put(R.id.selector, 14);
		idToIndex.put(R.id.selector_1, 15);
		idToIndex.put(R.id.line_1, 16);
		idToIndex.put(R.id.image_1, 17);
		idToIndex.put(R.id.text_1, 18);
		idToIndex.put(R.id.selector_2, 19);
		idToIndex.put(R.id.line_2, 20);
		idToIndex.put(R.id.image_2, 21);
		idToIndex.put(R.id.text_2, 22);
		idToIndex.put(R.id.selector_3, 23);
		idToIndex.put(R.id.line_3, 24);
		idToIndex.put(R.id.image_3, 25);
		idToIndex.put(R.id.text_3, 26);
		idToIndex.put(R.id.store, 27);
		idToIndex.put(R.id.add_cart, 28);
		idToIndex.put(R.id.line, 29);
	}
	
	public long dirtyFlags = -1;
	
	public OrderBottomBarBinding(DataBindingComponent bindingComponent, View root) {
		// Thirty slots: slot 0 for the root plus the 29 entries of idToIndex.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, includes, idToIndex));
	}
	
	// Receives the views looked up once by the public constructor.
	private OrderBottomBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast must match the view type at its slot; for example, slot 28 (add_cart) is a
		// TextView and slots 17, 21 and 25 (image_1 to image_3) are Buttons, so a changed view
		// type in the layout throws ClassCastException here.
		super(bindingComponent, root, 0, (TextView) bindings[28],
				(ConstraintLayout) bindings[11],
				(TextView) bindings[12],
				(TextView) bindings[13],
				(ConstraintLayout) bindings[3],
				(ConstraintLayout) bindings[0],
				(ConstraintLayout) bindings[8],
				(ImageView) bindings[2],
				(Button) bindings[17],
				(Button) bindings[21],
				(Button) bindings[25],
				(ImageView) bindings[4],
				(ImageView) bindings[10],
				(ImageView) bindings[7],
				(ConstraintLayout) bindings[1],
				(View) bindings[29],
				(View) bindings[16],
				(View) bindings[20],
				(View) bindings[24],
				(ConstraintLayout) bindings[6],
				(ConstraintLayout) bindings[5],
				(ConstraintLayout) bindings[14],
				(ConstraintLayout) bindings[15],
				(ConstraintLayout) bindings[19],
				(ConstraintLayout) bindings[23],
				(ConstraintLayout) bindings[27],
				(TextView) bindings[18],
				(TextView) bindings[22],
				(TextView) bindings[26],
				(TextView) bindings[9]);
		// Clears the layout tag on footerLayout, then registers this binding on the root view
		// before the first rebind is requested.
		this.footerLayout.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field count is 0, so no change callbacks are expected.
		return false;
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
