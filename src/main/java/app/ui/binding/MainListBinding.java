/*
 * Binds a list screen made of a root ConstraintLayout, an inner ConstraintLayout, four included
 * layouts and a RecyclerView, all found by one mapBindings call over seven slots. The four
 * included bindings are observed as local fields, and a change in any of them sets its own dirty
 * bit, while invalidateAll sets bit 16. executeBindings clears the bits and then runs each
 * included binding. hasPendingBindings checks this binding's bits first, then each included
 * binding in turn, and stops at the first true.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.velririx.albus.china.R;

public class MainListBinding extends MainListBaseBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes;

	public static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(
				7);
		// These three include tags lie inside the root view in slot 0 and fill slots 2, 4 and 5.
		sIncludes
				.setIncludes(0,
						new String[]{"toolbar_standard_view", "loading_view",
								"include_bottom_navigation"},
						new int[]{2, 4, 5},
						new int[]{R.layout.toolbar_standard_view,
								R.layout.loading_view,
								R.layout.include_bottom_navigation});
		// The goods notice include sits inside the view in slot 1, not the root, and fills slot 3.
		sIncludes
				.setIncludes(1,
						new String[]{"include_goods_notice"},
						new int[]{3},
						new int[]{R.layout.include_goods_notice});
		sViewsWithIds = new SparseIntArray();
		// The RecyclerView takes slot 6, which with slots 0 to 5 makes seven, the count passed to
		// mapBindings.
		sViewsWithIds.put(R.id.recycler_view, 6);
	}

	public long mDirtyFlags = -1L;

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final ConstraintLayout loadingView2;

	public MainListBinding(
			DataBindingComponent bindingComponent, View root
	) {
		this(
				bindingComponent, root,
				ViewDataBinding.mapBindings(
						bindingComponent, root, 7, sIncludes, sViewsWithIds
				)
		);
	}

	private MainListBinding(
			DataBindingComponent bindingComponent, View root, Object[] bindings
	) {
		// The base receives the slots by type: 5 goes to toolbarStandard, 3 to loadingView, 4 to
		// bottomNavigation and 2 to goodsNotice, and the RecyclerView from slot 6 is passed too.
		// The local field count of 4 matches the cases in onFieldChange.
		super(
				bindingComponent,
				root,
				4,
				(BottomNavigationBinding) bindings[5],
				(GoodsNoticeBinding) bindings[3],
				(LoadingBinding) bindings[4],
				(RecyclerView) bindings[6],
				(ToolbarBinding) bindings[2]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// This inner layout is the view that holds the goods notice include.
		this.loadingView2 = (ConstraintLayout) bindings[1];
		this.loadingView2.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		executeBindingsOn(goodsNotice);
		executeBindingsOn(loadingView);
		executeBindingsOn(bottomNavigation);
		executeBindingsOn(toolbarStandard);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (goodsNotice.hasPendingBindings()) {
			return true;
		}
		if (loadingView.hasPendingBindings()) {
			return true;
		}
		if (bottomNavigation.hasPendingBindings()) {
			return true;
		}
		if (toolbarStandard.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 16 lies above the four field bits 1, 2, 4 and 8, so a full invalidate stays distinct
			// from single changes.
			mDirtyFlags = 16L;
		}
		goodsNotice.invalidateAll();
		loadingView.invalidateAll();
		bottomNavigation.invalidateAll();
		toolbarStandard.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field id chooses the bit: 0 sets 1, 1 sets 2, 2 sets 4 and 3 sets 8. A goods
		// notice change followed by a toolbar change leaves 1|4 = 5.
		switch (localFieldId) {
			case 0:
				return onChangeGoodsNoticeState(fieldId);
			case 1:
				return onChangeLoadingState(fieldId);
			case 2:
				return onChangeToolbarState(fieldId);
			case 3:
				return onChangeBottomNavigationState(fieldId);
		}
		return false;
	}

	public final boolean onChangeToolbarState(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeLoadingState(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeBottomNavigationState(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeGoodsNoticeState(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
