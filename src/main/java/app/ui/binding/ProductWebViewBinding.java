/*
 * Binds a product page that shows a WebView, an add-to-cart text and a progress bar. It holds the
 * bound canAddToCart flag and the product view model. Subclasses implement both setters so that a
 * change marks the binding dirty and requests a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.cart.viewmodel.CartViewModel;

public abstract class ProductWebViewBinding extends ViewDataBinding {
    public final TextView addToCartText;
    public final ProgressBar progressBar;
    public final WebView webView;
    /**
     * Holds the last value given to setCanAddToCart. The subclass reads it together with the
     * product's loading state to decide the progress bar's visibility.
     */
    public boolean mCanAddToCart;
    public CartViewModel mProduct;

    public ProductWebViewBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView text, ProgressBar progressBar, WebView webView) {
        super(bindingComponent, root, localFieldCount);

        this.addToCartText = text;

        this.progressBar = progressBar;

        this.webView = webView;
    }

    public abstract void setCanAddToCart(boolean canAddToCart);

    public boolean getCanAddToCart() {
        return mCanAddToCart;
    }

    public abstract void setProduct(CartViewModel product);

    public CartViewModel getProduct() {
        return mProduct;
    }
}
