/*
 * Builds the share image for shareType when subscribed and emits its local path. It then hands the
 * same subscriber to AwsS3Helper.upload with the share_image/ prefix.
 */
package app.order.complete;

import app.util.AwsS3Helper;
import app.util.ShareUtils;

import co.velririx.albus.china.domain.model.Me;
import co.velririx.albus.china.ui.order.OrderCompleteActivity;

import j.z.AppUtils;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Creates the share image for the given type, emits its path and uploads it.
 */
public class ShareImageAction implements Observable.OnSubscribe {
    public final OrderCompleteActivity activity;
    public final int shareType;
    public final ArrayList list;

    public ShareImageAction(OrderCompleteActivity activity, int shareType, ArrayList list) {
        this.activity = activity;
        this.shareType = shareType;
        this.list = list;
    }

    @Override
    public void call(Object object) {
        Subscriber subscriber = (Subscriber) object;
        Timber.d("### callCreateShareImageObservable :call : ", new Object[0]);

        Me me = AppUtils.getMe(activity.context);

        String shareImagePath;
        // Type 2 builds the lite image. Type 0 and every other value build the monthly image, the
        // only one that also takes the user data.
        switch (shareType) {
            case 2:
                shareImagePath = ShareUtils.makeLiteShareImage(activity.context, list, activity.orderData.getMonthFirstDate(), activity.orderData.isWhiteBorder());
                break;
            case 0:
            default:
                shareImagePath = ShareUtils.makeMonthlyShareImage(activity.context, list, activity.orderData.getMonthFirstDate(), activity.orderData.isWhiteBorder(), me);
                break;
        }
        // The path is emitted before the upload starts, so subscribers get the local file even if
        // the upload later fails.
        subscriber.onNext(shareImagePath);

        AwsS3Helper.upload(activity.context, subscriber, shareImagePath, "share_image/");
    }
}
