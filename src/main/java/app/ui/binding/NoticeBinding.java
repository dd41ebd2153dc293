/*
 * Concrete binding for the notice layout, with a title and a message in a root ConstraintLayout.
 * It has no variables or observed fields, so its only state is dirtyFlags, set to 1 by the
 * constructor's invalidateAll() and cleared by the next executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import co.velririx.albus.china.R;

public class NoticeBinding extends GoodsNoticeBinding {
	
	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray idToIndex;
	
	/**
	 * Nonzero while a rebind is pending, which is exactly what hasPendingBindings() reports.
	 */
	public long dirtyFlags = -1;
	
	static {
		idToIndex = new SparseIntArray();
		idToIndex.put(R.id.notice_title, 1);
		idToIndex.put(R.id.notice_message, 2);
	}
	
	public NoticeBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, idToIndex));
	}
	
	// Receives the views looked up once by the public constructor.
	private NoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The message (slot 2) is passed before the title (slot 1), matching the base
		// constructor's dialogMessage, dialogTitle order.
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
				(TextView) bindings[2],
				(TextView) bindings[1]);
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
		// No observable fields are registered (local field count 0), so there is nothing to react
		// to.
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
