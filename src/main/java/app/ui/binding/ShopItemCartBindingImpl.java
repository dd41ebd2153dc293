/*
 * Binds one ShopItemCartData to a cart row. The title comes from the product name and type, the
 * subtitle from the item count, the price is formatted, and the thumbnail is loaded with Picasso.
 * setCartItem sets dirty bit 1 and invalidateAll sets bit 2. When either bit is set,
 * executeBindings takes and clears the flags under the lock and recomputes all four views from the
 * current item.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.orderbar.ImageVisibilityCallback;
import app.util.AppUtils;

import com.squareup.picasso.Picasso;

import co.velririx.albus.china.BR;
import co.velririx.albus.china.R;
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData;

import java.math.BigDecimal;

import common.util.StringUtils;

public class ShopItemCartBindingImpl extends ShopItemCartBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 5 to 10. Slot 0 is the root, and slots 1 to 4 hold the four views that
        // receive data, which are found by their layout tags.
        sViewsWithIds.put(R.id.guideline_cart_data_info, 5);
        sViewsWithIds.put(R.id.thumbnail_placeholder, 6);
        sViewsWithIds.put(R.id.number_of_items_layout, 7);
        sViewsWithIds.put(R.id.number_of_items_background, 8);
        sViewsWithIds.put(R.id.number_of_items_label, 9);
        sViewsWithIds.put(R.id.item_change_icon, 10);
    }
    public final ConstraintLayout mRootLayout;
    public long mDirtyFlags = -1L;

    public ShopItemCartBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ShopItemCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mCartItem and the view fields belong to ShopItemCartBaseBinding, so the slot order here
        // must match that class's constructor.
        super(bindingComponent, root, 0, (Guideline) bindings[5], (ImageView) bindings[10], (View) bindings[8], (TextView) bindings[9], (ConstraintLayout) bindings[7], (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[6], (TextView) bindings[2]);
        this.mRootLayout = (ConstraintLayout) bindings[0]; this.mRootLayout.setTag(null);
        this.mSubtitle.setTag(null);
        this.mPrice.setTag(null);
        this.mImage.setTag(null);
        this.mTitle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setCartItem(ShopItemCartData cartItem) {
        this.mCartItem = cartItem;
        synchronized(this) {
            // Bit 1 marks a new item. Together with bit 2 from invalidateAll, it is covered by
            // mask 3 in executeBindings.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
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
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ShopItemCartData cartItem = this.mCartItem;
        BigDecimal cartItemPrice = null;
        String countString = null;
        String stringBigDecimalprice;
        String cartItemgetProductNamecartItemgetProductTypeName;
        // With no item, the count becomes 0 and the name, type and price inputs become null. The
        // subtitle then shows "0", and the price shows whatever formatPrice returns for null.
        if ((dirtyFlags & 3L) != 0L) {
            String cartItemgetProductName;
            String cartItemgetProductTypeName;
            int cartItemgetCount;
            if (cartItem != null) {
                cartItemPrice = cartItem.getPrice();

                cartItemgetProductName = cartItem.getProductName();

                cartItemgetProductTypeName = cartItem.getProductTypeName();
                cartItemgetCount = cartItem.getCount();
            } else {
                cartItemgetCount = 0;
                cartItemgetProductName = null;
                cartItemgetProductTypeName = null;
            }
            stringBigDecimalprice = AppUtils.formatPrice(getRoot().getContext(), cartItemPrice);

            // The title is the name, a space and the type name; for example, "Rose" and "Red" give
            // "Rose Red". How null parts are joined depends on StringUtils.concat.
            String productNameWithSpace = StringUtils.concat(cartItemgetProductName, " ");
            // Boxing a primitive and unboxing it with safeUnbox returns the same count, so 3
            // becomes "3".
            int integerCartItemgetCount = ViewDataBinding.safeUnbox(Integer.valueOf(cartItemgetCount));
            cartItemgetProductNamecartItemgetProductTypeName = StringUtils.concat(productNameWithSpace, cartItemgetProductTypeName);
            countString = String.valueOf(integerCartItemgetCount);
        } else {
            stringBigDecimalprice = null;
            cartItemgetProductNamecartItemgetProductTypeName = null;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mSubtitle, countString);

            TextViewBindingAdapter.setText(this.mPrice, stringBigDecimalprice);
            ImageView thumbnail = this.mImage;
            // The thumbnail is hidden first, so nothing shows until a load completes. With a null
            // or empty URL it stays hidden; when a load runs, ImageVisibilityCallback receives the
            // view.
            thumbnail.setVisibility(View.INVISIBLE);
            CharSequence thumbnailURL = cartItem != null ? cartItem.getThumbnailURL() : null;
            if (thumbnailURL != null && thumbnailURL.length() > 0) {
                // load image
                Picasso instance = Picasso.get();
                instance.load(cartItem.getThumbnailURL()).into(thumbnail, new ImageVisibilityCallback(thumbnail));
            }

            TextViewBindingAdapter.setText(this.mTitle, cartItemgetProductNamecartItemgetProductTypeName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields; the local field count is 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the cartItem id is accepted. Other ids return false, which tells the caller the
        // variable is not part of this layout.
        if (BR.cartItem == variableId) {
            setCartItem((ShopItemCartData) variable);
            return true;
        }
        return false;
    }
}
