/*
 * Takes two finished files and passes them to activity.createShareImageObservable. The share type
 * is 2 when the order type is 2 and 0 otherwise, and the resulting observable goes to
 * makeShareImage with the list and true.
 */
package app.order.complete;

import co.velririx.albus.china.ui.order.OrderCompleteActivity;

import java.io.File;
import java.util.ArrayList;

import rx.functions.Func2;

import timber.log.Timber;

/**
 * Receives the two uploaded files and makes the share image for the order type.
 */
public class OrderFinishFunction2 implements Func2 {
    public final OrderCompleteActivity activity;
    public final ArrayList list;

    public OrderFinishFunction2(OrderCompleteActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public Object call(Object object1, Object object2) {
        // Both sources must emit File objects; anything else throws ClassCastException here.
        File file1 = (File) object1;
        File file2 = (File) object2;
        Timber.d("### call: " + file1, new Object[0]);
        Timber.d("### call: " + file2, new Object[0]);
        Timber.d("### call: mOrderData.getType() " + activity.orderData.getType(), new Object[0]);

        if (activity.orderData.getType() == 2) {
            activity.makeShareImage(activity.createShareImageObservable(list, file1, file2, 2), list, true);
        } else {
            activity.makeShareImage(activity.createShareImageObservable(list, file1, file2, 0), list, true);
        }

        // The share image work is started as a side effect, so the combined stream only yields
        // null.
        return null;
    }
}
