/*
 * Acts only on failure. When the stream errors, it starts the share screen with the compact layout
 * for order type 2 and the default layout for any other type; emitted items and completion are
 * ignored.
 */
package app.order.complete;

import co.velririx.albus.china.ui.order.OrderCompleteActivity;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * On error, continues with the share layout for the order type.
 */
public class OrderCompleteSubscriber extends Subscriber {
    public final OrderCompleteActivity activity;
    public final ArrayList list;

    public OrderCompleteSubscriber(OrderCompleteActivity activity, ArrayList list) {
        super();
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (activity.orderData.getType() == 2) {
            OrderCompleteActivity.startShareWithCompactLayout(activity, list);
            // The return stops type 2 from also starting the default layout.
            return;
        }
        OrderCompleteActivity.startShareWithDefaultLayout(activity, list);
    }

    @Override
    public void onNext(Object integer) {
    }
}
