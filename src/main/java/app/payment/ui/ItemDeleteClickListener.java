/*
 * Row click handler that hands its bound cart item to the adapter's delete listener, which is read
 * at click time, so a listener set after binding still applies.
 */
package app.payment.ui;

import android.view.View;

import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData;

public class ItemDeleteClickListener implements View.OnClickListener {
    public final PaymentCartAdapter adapter;
    public final ShopItemCartData item;

    public ItemDeleteClickListener(PaymentCartAdapter adapter, ShopItemCartData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the click does nothing.
        if (adapter.deleteListener != null) {
            adapter.deleteListener.onDelete(item);
        }
    }
}
