/*
 * Binds an order image panel with a RelativeLayout root and thirteen id-tagged views, which
 * mapBindings puts into slots 1 to 13 before they are handed to the superclass. It observes no
 * fields and accepts no variables. Its only state is one dirty bit: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class OrderImagesBinding extends OrderImagesBaseBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// The number paired with each id is that view's slot in the bindings array, and slot 0 is
		// the root.
		sViewsWithIds.put(R.id.order_order_image_view, 1);
		sViewsWithIds.put(R.id.order_order_image_label, 2);
		sViewsWithIds.put(R.id.order_order_image_list, 3);
		sViewsWithIds.put(R.id.order_order_image1_view, 4);
		sViewsWithIds.put(R.id.order_order_image1, 5);
		sViewsWithIds.put(R.id.order_order_image2_view, 6);
		sViewsWithIds.put(R.id.order_order_image2, 7);
		sViewsWithIds.put(R.id.order_order_image3_view, 8);
		sViewsWithIds.put(R.id.order_order_image3, 9);
		sViewsWithIds.put(R.id.order_order_image4_view, 10);
		sViewsWithIds.put(R.id.order_order_image4, 11);
		sViewsWithIds.put(R.id.order_order_image_another, 12);
		sViewsWithIds.put(R.id.order_order_another_next, 13);
	}

	public long mDirtyFlags = -1L;

	@NonNull
	public final RelativeLayout rootLayout;

	public OrderImagesBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes,
						sViewsWithIds));
	}

	private OrderImagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each argument's position must match the base constructor's parameter order. For example,
		// orderImage receives slot 5, the view with id order_order_image1, and orderImageContainer
		// receives slot 4, order_order_image1_view. A cast that does not fit the found view's
		// class throws ClassCastException during construction.
		super(
				bindingComponent,
				root,
				0,
				(ImageView) bindings[13],
				(ImageView) bindings[5],
				(FrameLayout) bindings[4],
				(ImageView) bindings[7],
				(FrameLayout) bindings[6],
				(ImageView) bindings[9],
				(FrameLayout) bindings[8],
				(ImageView) bindings[11],
				(FrameLayout) bindings[10],
				(TextView) bindings[12],
				(TextView) bindings[2],
				(RelativeLayout) bindings[3],
				(LinearLayout) bindings[1]
		);
		this.rootLayout = (RelativeLayout) bindings[0];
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
			// Bit 1 is the only flag used, and it means everything needs rebinding.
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
