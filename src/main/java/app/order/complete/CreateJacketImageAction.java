/*
 * Renders the jacket image when subscribed, using the photos and the order's month start date. It
 * emits the image's local path, then hands the same subscriber to AwsS3Helper.upload with the
 * jacket_image/ prefix.
 */
package app.order.complete;

import app.util.AppUtils;
import app.util.AwsS3Helper;

import co.velririx.albus.china.ui.order.OrderCompleteActivity;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Creates the jacket image, emits its path and uploads it.
 */
public class CreateJacketImageAction implements Observable.OnSubscribe {
    public final OrderCompleteActivity activity;
    public final ArrayList photos;

    public CreateJacketImageAction(OrderCompleteActivity activity, ArrayList photos) {
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        Timber.d("### createJacketImage :call : ", new Object[0]);

        String jacketPath = AppUtils.makeJacketImage2(activity.context, photos, activity.orderData.getMonthFirstDate());
        // The path is emitted before the upload begins, so the observer always gets the local
        // file, even if the upload fails later.
        subscriber.onNext(jacketPath);

        AwsS3Helper.upload(activity.context, subscriber, jacketPath, "jacket_image/");
    }
}
