/*
 * Binds an album list layout whose root holds two included layouts and a RecyclerView, which one
 * mapBindings call finds and hands to the superclass. A long of dirty bits records what changed:
 * bits 1 and 2 come from the two observed included bindings, and bit 4 comes from invalidateAll.
 * executeBindings clears the bits and then runs the included bindings. hasPendingBindings stays
 * true while this binding or either included one still has work left.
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

public class AlbumListBinding extends AlbumDeviceBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes;

	public static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(
				4);
		// The includes sit inside the view in slot 0. loading_view fills slot 1 and
		// include_album_empty fills slot 2, and each arrives as its own binding object rather than
		// as a plain view.
		sIncludes
				.setIncludes(0,
						new String[]{"loading_view", "include_album_empty"},
						new int[]{1, 2},
						new int[]{R.layout.loading_view,
								R.layout.include_album_empty});
		sViewsWithIds = new SparseIntArray();
		// The RecyclerView takes slot 3, so with the root in slot 0 there are four slots, the
		// count passed to mapBindings.
		sViewsWithIds.put(R.id.recycler_view, 3);
	}

	/**
	 * Every bit is set until the constructor's invalidateAll replaces the value with 4.
	 */
	public long mDirtyFlags = -1L;

	@NonNull
	public final ConstraintLayout rootLayout;

	public AlbumListBinding(
			DataBindingComponent bindingComponent, View root
	) {
		this(
				bindingComponent, root,
				ViewDataBinding.mapBindings(
						bindingComponent, root, 4, sIncludes, sViewsWithIds
				)
		);
	}

	private AlbumListBinding(
			DataBindingComponent bindingComponent, View root, Object[] bindings
	) {
		// The local field count of 2 matches the two cases handled in onFieldChange.
		super(
				bindingComponent,
				root,
				2,
				(ConstraintBaseBinding) bindings[2],
				(LoadingBinding) bindings[1],
				(RecyclerView) bindings[3]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// This tag lets DataBindingUtil.getBinding(root) return this object.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		executeBindingsOn(loadingView);
		executeBindingsOn(albumDeviceHeader);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (loadingView.hasPendingBindings()) {
			return true;
		}
		if (albumDeviceHeader.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The value is replaced, not ORed, so earlier bits are lost. No field change ever sets
			// 4.
			mDirtyFlags = 4L;
		}
		loadingView.invalidateAll();
		albumDeviceHeader.invalidateAll();
		requestRebind();
	}

	/**
	 * Local field 0 maps to bit 1 and field 1 to bit 2, and only fieldId 0 counts as a change. If
	 * both fields change, the flags become 1|2 = 3.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeLoadingState(fieldId);
			case 1:
				return onChangeEmptyAlbumState(fieldId);
		}
		return false;
	}

	public final boolean onChangeEmptyAlbumState(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeLoadingState(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	/**
	 * No variables are declared, so every id is refused with false.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
