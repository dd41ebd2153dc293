/*
 * Binds a product page. The product's loading-state LiveData and the canAddToCart flag decide
 * whether the progress bar shows, and a click on the add-to-cart text starts loading on the
 * product. Setters and LiveData changes set dirty bits and request a rebind. executeBindings reads
 * and clears the bits under the lock, registers the LiveData again and updates the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.cart.viewmodel.CartViewModel;
import app.chat.state.ToggleViewModel;
import app.ui.click.PositionClickListener;

import co.velririx.albus.china.BR;
import co.velririx.albus.china.R;

public class ProductWebViewBindingImpl extends ProductWebViewBinding implements app.ui.click.PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.add_to_cart, 4);
    }
    public final ConstraintLayout mRootLayout;
    public final View.OnClickListener mCallback;
    /**
     * Bit 0x1 means the observed LiveData changed, 0x2 that canAddToCart changed, 0x4 that the
     * product changed, and 0x8 a full refresh from invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ProductWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProductWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes addToCartText, slot 2 progressBar and slot 3 the WebView. Slots 1 and 2
        // are found by their layout tags, which are cleared next.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[4], (TextView) bindings[1], (ProgressBar) bindings[2], (WebView) bindings[3]);
        this.addToCartText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0]; this.mRootLayout.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // One listener is created per binding and attached in executeBindings. It is built with
        // this binding as its click callback and id 1.
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setCanAddToCart(boolean canAddToCart) {
        this.mCanAddToCart = canAddToCart;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean canAddToCart = this.mCanAddToCart;
        ToggleViewModel product = this.mProduct;
        int progressBarVisibility = 0;
        boolean progressBar;

        // Any of the four low bits reloads the state LiveData. Registering it as local field 0
        // replaces any earlier registration, so after a product swap the old LiveData no longer
        // triggers rebinds.
        if ((dirtyFlags & 0xfL) != 0L) {
            LiveData<Boolean> productCombinedLiveDataIsLoading = null;
            if (product != null) {
                productCombinedLiveDataIsLoading = product.getState();
            }
            updateLiveDataRegistration(0, productCombinedLiveDataIsLoading);

            // safeUnbox turns a missing product, a missing LiveData or a null value into false.
            progressBar = ViewDataBinding.safeUnbox(productCombinedLiveDataIsLoading != null ? productCombinedLiveDataIsLoading.getValue() : null);
            if (progressBar) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        else {
            progressBar = false;
        }
        // Trace: if loading is true, canAddToCart is forced to true and the bar stays VISIBLE (0).
        // If loading is false and canAddToCart is false, the bar is set to GONE (8). If loading is
        // false and canAddToCart is true, the bar stays VISIBLE.
        if ((dirtyFlags & 0xfL) != 0L) {
            // the progress bar is shown while loading or when adding to the cart is possible
            if (progressBar) {
                canAddToCart = true;
            }
            if (canAddToCart) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            if (!canAddToCart) {
                progressBarVisibility = 8;
            }
        }
        // The listener never changes, so it is attached only on a full refresh. The constructor's
        // invalidateAll guarantees that one full refresh happens.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.addToCartText.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0xfL) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading-state LiveData registered in executeBindings. Changes from
        // other slots are ignored.
        switch (localFieldId) {
            case 0 : {
                LiveData<?> viewModelLiveData = (LiveData<?>) object;
                return onChangeViewModelLiveData(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModelLiveData(int fieldId) {
        // Only property id 0 counts as a change; it sets bit 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x8 instead of OR-ing it. Bit 0x8 falls inside the 0xf mask, so a full
            // refresh already recomputes everything.
            this.mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setProduct(app.cart.viewmodel.CartViewModel product) {
        this.mProduct = product;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The product is read at click time. If no product is bound, the click does nothing;
        // otherwise the product's startLoading is called.
        CartViewModel viewModel = this.mProduct;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.startLoading();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.canAddToCart == variableId) {
            // The variable is unboxed to a primitive boolean, so passing null for this id throws
            // instead of clearing the flag.
            setCanAddToCart((boolean) variable);
            return true;
        }
        if (BR.product == variableId) {
            setProduct((app.cart.viewmodel.CartViewModel) variable);
            return true;
        }
        return false;
    }
}
