/*
 * Dialog button callback that finishes the given payment activity whichever button triggered it,
 * since the which argument is ignored.
 */
package app.payment.ui;

import android.content.DialogInterface;

import co.velririx.albus.china.ui.payment.PaymentActivity;

public class CloseActivityListener implements DialogInterface.OnClickListener {
	public final PaymentActivity activity;

	public CloseActivityListener(PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
