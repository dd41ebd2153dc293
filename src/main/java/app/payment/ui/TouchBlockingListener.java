package app.payment.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * It is stateless, so one shared instance serves every view.
 */
public final class TouchBlockingListener implements View.OnTouchListener {
	public static final TouchBlockingListener instance = new TouchBlockingListener();

	private TouchBlockingListener() {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// the touch is always consumed
		return true;
	}
}
