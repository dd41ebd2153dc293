/*
 * Concrete binding for the walkthrough layout, with no variables or observed data. The public
 * constructor finds seven view slots, and the private one hands six of them to the base fields and
 * keeps slot 0 as rootLayout2. invalidateAll() requests one rebind, and executeBindings() only
 * clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import co.velririx.albus.china.R;
import co.velririx.albus.china.view.IndicatorView;

public class WalkThroughBinding extends WalkThroughBaseBinding {
	
	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray idToIndex;
	
	static {
		idToIndex = new SparseIntArray();
		idToIndex.put(R.id.walk_through_pager, 1);
		idToIndex.put(R.id.walk_through_indicator, 2);
		idToIndex.put(R.id.document_layout, 3);
		idToIndex.put(R.id.walk_through_start_button, 4);
		idToIndex.put(R.id.terms_of_service_link, 5);
		idToIndex.put(R.id.policy_policy_link, 6);
	}
	
	/**
	 * Separate from the inherited rootLayout, which holds an inner layout.
	 */
	public final ConstraintLayout rootLayout2;
	
	public long dirtyFlags = -1;
	
	public WalkThroughBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, idToIndex));
	}
	
	// Receives the views looked up once by the public constructor.
	private WalkThroughBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base rootLayout gets the document_layout view (slot 3), titleText gets the
		// policy_policy_link view (slot 6) and subtitleText gets the terms_of_service_link view
		// (slot 5); slot 0, the outer root, goes to rootLayout2.
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[3],
				(TextView) bindings[6],
				(TextView) bindings[5],
				(IndicatorView) bindings[2],
				(ViewPager) bindings[1],
				(Button) bindings[4]);
		this.rootLayout2 = ((ConstraintLayout) bindings[0]);
		rootLayout2.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
