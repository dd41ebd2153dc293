package app.payment.ui;

import app.data.dao.ShopItemCartDaoImpl;

import android.content.Context;
import android.content.DialogInterface;

import co.velririx.albus.china.R;
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData;
import co.velririx.albus.china.ui.payment.PaymentActivity;

import j.b.k.h;
import j.z.v;

/**
 * Shows a confirmation before a cart line is removed. Nothing is deleted unless the OK button is
 * pressed.
 */
public class DeleteItemDialog implements PaymentCartAdapter.ItemDeleteListener {

	public final Context context;
	public final PaymentActivity activity;

	public DeleteItemDialog(PaymentActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onDelete(final ShopItemCartData item) {

		h.a_2 builder = new h.a_2(
				this.context,
				R.style.AppCompatAlertDialogStyle);

		builder.b(R.string.payment_dialog_title);
		builder.a.h = activity.getString(R.string.payment_dialog_delete, item.getProductName(), item.getProductTypeName());
		builder.b(R.string.dialog_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				((ShopItemCartDaoImpl) v.c(context).shopItemCartDao()).deleteByKey(item.getProductTypeKey());
				// Runs after the row is deleted by product type key, so the recalculated totals no
				// longer include it.
				PaymentActivity.recalculatePrice(activity);
			}
		});
		// Cancel has no listener, so it changes no data.
		builder.a(R.string.dialog_cancel, null);

		builder.b();

	}

}
