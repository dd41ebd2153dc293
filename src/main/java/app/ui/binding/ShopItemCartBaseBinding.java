/*
 * Abstract base for a cart row binding. It keeps the divider, title, subtitle, image and price
 * views and the current ShopItemCartData, and leaves setCartItem to a subclass, which decides how
 * the item reaches those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData;

public abstract class ShopItemCartBaseBinding extends ViewDataBinding {

    public final View mDivider;
    public final TextView mTitle;
    public final TextView mSubtitle;
    public final ImageView mImage;
    // binds
    public ShopItemCartData mCartItem;
    public final TextView mPrice;

    public ShopItemCartBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                   Guideline mConstraintGuide, ImageView mDiscountImage,
                                   View mDivider, TextView mDiscountText,
                                   ConstraintLayout mRoot1,
                                   TextView mTitle,
                                   TextView mSubtitle, ImageView mImage, ImageView mQuickImage,
                                   TextView mPrice) {
        super(bindingComponent, root, localFieldCount);
        this.mDivider = mDivider;
        this.mTitle = mTitle;
        this.mSubtitle = mSubtitle;
        this.mImage = mImage;
        this.mPrice = mPrice;
    }

    /**
     * Implementations store the item in mCartItem so that getCartItem can return it.
     */
    public abstract void setCartItem(ShopItemCartData cartItem);

    /**
     * Returns the last cart item set, or null before any.
     */
    public ShopItemCartData getCartItem() {
        return mCartItem;
    }
}
