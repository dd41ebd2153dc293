/*
 * Binds a ProductPair into a row that shows the first product's image, name and price and, in a
 * second area, the second product's image, name and price. setItem sets bit 1 and invalidateAll
 * sets bit 2 under the lock, both then request a rebind. executeBindings takes and clears the
 * flags and, when either bit is set, reads both products and writes all seven views in one pass.
 * The second area is shown only when the pair has a second product.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cart.ProductPair;
import app.util.AppUtils;
import app.util.CoroutineUtils;
import co.velririx.albus.china.BR;
import co.velririx.albus.china.R;
import co.velririx.albus.china.domain.model.Product;

public class ProductItemBinding extends DetailRowBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Created here and filled in the static block: only the divider and the left layout, at
     * indices 8 and 9, are found by id; the rest are found by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public ProductItemBinding(DataBindingComponent bindingComponent, View view) {
        // 10 slots, indices 0 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    // the views are mapped once and handed to the super constructor
    private ProductItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Positional arguments into DetailRowBinding's constructor, whose order must match its
        // parameters; a wrong type fails at these casts.
        super(bindingComponent, view, 0, (View) objects[8], (ImageView) objects[1], (ConstraintLayout) objects[9],
                (TextView) objects[2], (TextView) objects[3], (ImageView) objects[5], (ConstraintLayout) objects[4],
                (TextView) objects[6], (TextView) objects[7]);
        thumbnail.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        // The root at index 0 is kept only in this class.
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        arrowImage.setTag(null);
        actionLayout.setTag(null);
        valueText.setTag(null);
        labelText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(ProductPair item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full pass; mask 3 in executeBindings covers this and the item bit.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ProductPair item = this.mItem;
        Product product = null;
        String value = null;
        Product product2 = null;
        String value2 = null;
        String value3 = null;
        String secondName = null;
        int textValue3 = 0;
        // A non-zero mask, as after construction (2) or setItem (1), leads to reading the pair and
        // writing the views; 0 leaves the views unchanged.
        long longPost = dirtyFlags & 3L;
        if (longPost != 0L) {
            // A null item leaves both products null, so the names written are null.
            if (item != null) {
                product = item.getFirst();
                product2 = item.getSecond();
            }
            if (product != null) {
                value = product.getName();
            }
            // Both prices are formatted with the root view's context, and formatProductPrice is
            // called even when a product is null.
            value2 = AppUtils.formatProductPrice(getRoot().getContext(), product);
            value3 = AppUtils.formatProductPrice(getRoot().getContext(), product2);
            boolean boolPost = product2 != null;
            if (longPost != 0L) {
                dirtyFlags |= boolPost ? 8 : 4;
            }
            if (product2 != null) {
                secondName = product2.getName();
            }
            // 0 is View.VISIBLE and 8 is View.GONE: a pair with a second product shows the second
            // area, one without it hides it.
            textValue3 = boolPost ? 0 : 8;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // loadThumbnail is called even when a product is null.
            CoroutineUtils.loadThumbnail(thumbnail, product);
            TextViewBindingAdapter.setText(titleText, value);
            TextViewBindingAdapter.setText(subtitleText, value2);
            CoroutineUtils.loadThumbnail(arrowImage, product2);
            actionLayout.setVisibility(textValue3);
            TextViewBindingAdapter.setText(valueText, secondName);
            TextViewBindingAdapter.setText(labelText, value3);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.center_divider, 8);
        sViewsWithIds.put(R.id.left_layout, 9);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is accepted; a value that is not a ProductPair fails at the cast.
        if (BR.item == variableId) {
            setItem((ProductPair) variable);
            return true;
        }
        return false;
    }
}
