/*
 * Binds a row with a RelativeLayout root, five TextViews and a SwitchCompat, all found by id in
 * one mapBindings pass and handed to the superclass. It has no observed fields or variables, so
 * its only state is the dirty flag. invalidateAll sets bit 1 and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public class WhiteBorderOrderBinding extends SwitchRowBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.white_border_text, 1);
		sViewsWithIds.put(R.id.price_view, 2);
		sViewsWithIds.put(R.id.price_text, 3);
		sViewsWithIds.put(R.id.order_view, 4);
		sViewsWithIds.put(R.id.order_count, 5);
		// The switch takes slot 6, the last, and with the root in slot 0 that makes seven slots.
		sViewsWithIds.put(R.id.white_border_switch, 6);
	}

	public long mDirtyFlags = -1L;

	@NonNull
	public final RelativeLayout rootLayout;

	public WhiteBorderOrderBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private WhiteBorderOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The arguments follow the superclass's parameter order, not slot order: slots 5, 4, 3 and
		// 2 as TextViews, then the switch from slot 6, then slot 1.
		super(
				bindingComponent,
				root,
				0,
				(TextView) bindings[5],
				(TextView) bindings[4],
				(TextView) bindings[3],
				(TextView) bindings[2],
				(SwitchCompat) bindings[6],
				(TextView) bindings[1]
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
