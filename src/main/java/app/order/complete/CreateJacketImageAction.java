package app.order.complete;

import app.util.AppUtils;
import app.util.AwsS3Helper;

import co.velririx.albus.china.ui.order.OrderCompleteActivity;

import java.util.ArrayList;

import r.e;
import r.k_2;

import s.a.a_2;

/**
 * Creates the jacket image, emits its path and uploads it.
 */
public class CreateJacketImageAction implements e.a_2 {
    public final OrderCompleteActivity activity;
    public final ArrayList photos;

    public CreateJacketImageAction(OrderCompleteActivity activity, ArrayList photos) {
        this.activity = activity;
        this.photos = photos;
    }

    /**
     * The local path is emitted before the upload starts, so the subscriber gets it first. The
     * same subscriber then gets the upload's events under "jacket_image/".
     */
    @Override
    public void call(Object o) {
        k_2 subscriber = (k_2) o;
        a_2.c.d("### createJacketImage :call : ", new Object[0]);

        String jacketPath = AppUtils.makeJacketImage2(activity.context, photos, activity.orderData.getMonthFirstDate());
        subscriber.onNext(jacketPath);

        AwsS3Helper.uploadImage(activity.context, subscriber, jacketPath, "jacket_image/");
    }
}
