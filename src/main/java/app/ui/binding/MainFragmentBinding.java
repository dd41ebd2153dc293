/*
 * Binds the main screen layout to a CartViewModel: it shows the view model's cart-count LiveData
 * in titleText and routes clicks on backImage and parentLayout to view-model actions.
 * setViewModel() and the LiveData callback set dirtyFlags bits and request a rebind.
 * executeBindings() consumes those bits and registers the count LiveData again in observation slot
 * 0. The click listeners are made once in the constructor and attached on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.cart.viewmodel.CartViewModel;
import app.ui.click.PositionClickListener;
import co.velririx.albus.china.BR;
import co.velririx.albus.china.R;

public class MainFragmentBinding extends MainBaseBinding implements PositionClickListener.ItemClickCallback {
	
	public static final ViewDataBinding.IncludedLayouts includes;
	public static final SparseIntArray idToIndex;
	
	static {
		includes = null;
		idToIndex = new SparseIntArray();
		// Slots 0 to 3 have no id entry and are found through layout tags: 0 is the root, 1 the
		// back image, 2 the footer and 3 the title text.
		idToIndex.put(R.id.toolbar, 4);
		idToIndex.put(R.id.toolbar_text_view, 5);
		idToIndex.put(R.id.tool_bar_history_frame, 6);
		idToIndex.put(R.id.container, 7);
		idToIndex.put(R.id.bottom_navigation, 8);
		idToIndex.put(R.id.cart_text, 9);
	}
	
	public final ConstraintLayout rootLayout;
	/**
	 * Built with this binding as the callback and with the numbers 1 and 2 that onItemClick()
	 * tests.
	 */
	public final View.OnClickListener backClickListener;
	public final View.OnClickListener nextClickListener;
	/**
	 * Bits: 1 is the cart count value, 2 is viewModel and 4 is a full rebind from invalidateAll(). The start
	 * value -1 makes every bit read as set until invalidateAll() runs.
	 */
	public long dirtyFlags = -1;
	public MainFragmentBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, idToIndex));
	}
	
	// Receives the views looked up once by the public constructor.
	private MainFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (ConstraintLayout) bindings[8],
				(ConstraintLayout) bindings[2],
				(TextView) bindings[9],
				(FrameLayout) bindings[7],
				(ImageView) bindings[1],
				(TextView) bindings[3],
				(FrameLayout) bindings[6],
				(Toolbar) bindings[4],
				(TextView) bindings[5]);
		parentLayout.setTag(null);
		backImage.setTag(null);
		rootLayout = ((ConstraintLayout) bindings[0]);
		rootLayout.setTag(null);
		titleText.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// The listeners must exist before invalidateAll(), because the first executeBindings()
		// attaches them.
		backClickListener = new PositionClickListener(this, 1);
		nextClickListener = new PositionClickListener(this, 2);
		invalidateAll();
	}
	
	@Override
	public void setViewModel(CartViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only slot 0, the cart-count LiveData, is observed; a value change (fieldId 0) sets bit
		// 1.
		if (localFieldId != 0)
			return false;
		
		LiveData<?> opEnable = (LiveData<?>) object;
		return markDirtyField(fieldId);
	}
	
	public final boolean markDirtyField(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
				return true;
			}
		}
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
			dirtyFlags = 4L;
		}
		
		requestRebind();
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		
		CartViewModel viewModel = this.viewModel;
		String cartCount = null;
		// 7L: cart count value, view model or all bindings changed
		if ((dirtyFlags & 7L) != 0) {
			// With no view model the registration is dropped and safeUnbox turns the null value
			// into 0, so the title shows "0"; a count of 3 shows "3".
			LiveData<?> opEnablecartCount = null;
			if (viewModel != null)
				opEnablecartCount = viewModel.getCartCount();
			
			updateLiveDataRegistration(0, opEnablecartCount);
			Integer integerOpC = opEnablecartCount != null ? (Integer) opEnablecartCount.getValue() : null;
			int intC = ViewDataBinding.safeUnbox(integerOpC);
			cartCount = String.valueOf(intC);
		}
		
		// 4L: click listeners are attached only on a full rebind
		if ((dirtyFlags & 4L) != 0) {
			parentLayout.setOnClickListener(nextClickListener);
			backImage.setOnClickListener(backClickListener);
		}
		
		if ((dirtyFlags & 7L) != 0)
			TextViewBindingAdapter.setText(titleText, cartCount);
	}
	
	@Override
	public final void onItemClick(int position, View view) {
		// Position 1 is the number backClickListener was built with and 2 the one
		// nextClickListener was built with; any other position, or a null view model, does
		// nothing.
		if (position == 1) {
			CartViewModel viewModel = this.viewModel;
			if (viewModel != null)
				viewModel.displayLoading();
		} else if (position == 2) {
			CartViewModel viewModel = this.viewModel;
			if (viewModel != null)
				viewModel.checkCartEmpty();
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// A variable of another type under the viewModel id throws ClassCastException; null clears
		// the view model.
		if (BR.viewModel == variableId) {
			setViewModel((CartViewModel) variable);
			return true;
		}
		return false;
	}
}
