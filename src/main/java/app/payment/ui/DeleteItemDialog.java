/*
 * Answers a cart row's delete request by asking for confirmation in an alert dialog. On OK it
 * removes the cart entry from the app database by its product type key, then has the payment
 * activity recalculate the price.
 */
package app.payment.ui;


import android.content.Context;
import android.content.DialogInterface;

import co.velririx.albus.china.R;
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData;
import co.velririx.albus.china.ui.payment.PaymentActivity;

import androidx.appcompat.app.AlertDialog;

import j.z.AppUtils;

public class DeleteItemDialog implements PaymentCartAdapter.ItemDeleteListener {

	public final Context context;
	public final PaymentActivity activity;

	public DeleteItemDialog(PaymentActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onDelete(final ShopItemCartData item) {

		AlertDialog.Builder builder = new AlertDialog.Builder(
				this.context,
				R.style.AppCompatAlertDialogStyle);

		builder.setTitle(R.string.payment_dialog_title);
		// The message is filled with the product name and then the product type name as format
		// arguments.
		builder.setMessage(activity.getString(R.string.payment_dialog_delete, item.getProductName(), item.getProductTypeName()));
		builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				AppUtils.getAppDatabase(context).shopItemCartDao().deleteByKey(item.getProductTypeKey());
				// Runs after the delete so that the recalculated price no longer includes this
				// item.
				PaymentActivity.recalculatePrice(activity);
			}
		});
		// A null listener on Cancel just closes the dialog and leaves the cart unchanged.
		builder.setNegativeButton(R.string.dialog_cancel, null);

		builder.show();

	}

}
