/*
 * Binds a progress-list layout to two inputs, a loading flag and a view model whose state LiveData
 * it observes, and sets the visibility of the progress bar and the empty text from them. The
 * setters and the LiveData callback set bits in dirtyFlags under the object lock and request a
 * rebind. executeBindings() takes and clears those bits in one locked step, then updates only the
 * views whose inputs changed. The state LiveData sits in observation slot 0, the single local
 * field declared to the base constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.state.ToggleViewModel;
import app.cart.view.CartViewModel;
import co.velririx.albus.china.BR;
import co.velririx.albus.china.R;

public class LoadingListBinding extends ProgressListBinding {
	
	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray idToIndex;
	static {
        idToIndex = new SparseIntArray();
        // Only the list has an id entry; slots 0 to 2 are found through their layout tags, and
        // slot 3 is the RecyclerView.
        idToIndex.put(R.id.recycler_view, 3);
    }
	
	public final ConstraintLayout rootLayout;
	
	/**
	 * Bits: 1 is the state LiveData value, 2 is loading, 4 is viewModel and 8 is a full rebind
	 * from invalidateAll(). The start value -1 makes every bit read as set until invalidateAll() runs.
	 */
	public long dirtyFlags = -1;
	
	public LoadingListBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, idToIndex));
	}
	
	// Receives the views looked up once by the public constructor.
	private LoadingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (ProgressBar) bindings[2],
				(RecyclerView) bindings[3],
				(TextView) bindings[1]);
		this.rootLayout = ((ConstraintLayout) bindings[0]);
		rootLayout.setTag(null);
		progressBar.setTag(null);
		emptyText.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Must stay last. It replaces the initial -1 with bit 8, and executeBindings() reads progressBar and
		// emptyText, which are assigned above.
		invalidateAll();
	}
	
	@Override
	public void setLoading(boolean loading) {
		this.loading = loading;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		
		notifyPropertyChanged(2);
		super.requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 is the state LiveData; fieldId 0 means its value changed, which sets bit 1 and
		// returns true so a rebind follows.
		if (localFieldId != 0)
			return false;
		
		LiveData<?> opEnable = (LiveData<?>) object;
		return markDirtyField(fieldId);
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
			dirtyFlags = 8L;
		}
		
		requestRebind();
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
	public void setViewModel(CartViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		
		boolean loading = this.loading;
		ToggleViewModel viewModel = this.viewModel;
		
		int progressVisibility = 0;
		int emptyTextVisibility = 0;
		boolean condition;
		// 0xa: loading flag changed or all bindings invalidated
		if ((dirtyFlags & 0xaL) != 0) {
			if ((dirtyFlags & 0xaL) != 0) {
				dirtyFlags |= loading ? 32L : 16L;
			}
			condition = loading;
			// View.GONE is 8 and View.VISIBLE is 0: loading false hides the empty text, and
			// loading true shows it.
			emptyTextVisibility = !condition ? 8 : 0;
		}
		
		// 0xd: state value, view model or all bindings changed
		if ((dirtyFlags & 0xdL) != 0) {
			LiveData<Boolean> data;
			// With no view model, data stays null: slot 0 is left with no LiveData, safeUnbox
			// turns the missing Boolean into false, and the progress bar is hidden.
			if (viewModel != null) {
				data = viewModel.getState();
			} else {
				data = null;
			}
			
			// Registering again on every pass moves the observer to whatever LiveData getState()
			// returns now.
			updateLiveDataRegistration(0, data);
			Boolean secondCondition = data != null ? data.getValue() : null;
			condition = ViewDataBinding.safeUnbox(secondCondition);
			if ((dirtyFlags & 0xdL) != 0) {
				dirtyFlags |= condition ? 128L : 64L;
			}
			
			progressVisibility = !condition ? 8 : 0;
		}
		
		// Each view is written only when its input bits changed, so setLoading() alone leaves the
		// progress bar untouched.
		if ((dirtyFlags & 0xdL) != 0)
			progressBar.setVisibility(progressVisibility);
		
		if ((dirtyFlags & 0xaL) != 0)
			emptyText.setVisibility(emptyTextVisibility);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The cast unboxes, so a null value for loading throws NullPointerException; a viewModel
		// of another type throws ClassCastException.
		if (BR.loading == variableId) {
			setLoading((boolean) variable);
			return true;
		}
		if (BR.viewModel == variableId) {
			setViewModel((CartViewModel) variable);
			return true;
		}
		return false;
	}
}
