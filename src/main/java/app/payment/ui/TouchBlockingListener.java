package app.payment.ui;

import android.view.MotionEvent;
import android.view.View;

import co.velririx.albus.china.ui.payment.PaymentActivity;

/**
 * It is stateless, so one shared instance serves every view. Each event is handed to
 * PaymentActivity.consumeTouch first.
 */
public final class TouchBlockingListener implements View.OnTouchListener {
	public static final TouchBlockingListener instance = new TouchBlockingListener();

	private TouchBlockingListener() {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		PaymentActivity.consumeTouch(v, event);
		// the touch is always consumed
		return true;
	}
}
