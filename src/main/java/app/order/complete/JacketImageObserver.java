/*
 * Handles each path the jacket image stream emits. A path containing the S3 endpoint string is cut
 * down to its S3 key and sent to the view model with the activity's photo pack id. Any other path
 * is written into the stored order data for the order's month, creating a record if none exists,
 * and saved through the order data DAO. Errors are only logged.
 */
package app.order.complete;

import app.data.dao.OrderDataDao;
import app.util.AwsS3Helper;

import android.content.Context;

import co.velririx.albus.china.R;
import co.velririx.albus.china.data.model.OrderDataEntity;
import co.velririx.albus.china.domain.model.order.OrderData;
import co.velririx.albus.china.ui.order.OrderCompleteActivity;

import j.z.AppUtils;

import rx.Observer;

import timber.log.Timber;

public class JacketImageObserver implements Observer {
    public final OrderCompleteActivity activity;

    public JacketImageObserver(OrderCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        Timber.d("### createJacketImage : onCompleted : ", new Object[0]);
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
    }

    @Override
    public void onNext(Object object) {
        String path = (String) object;
        Timber.d("### onNext : path " + path, new Object[0]);
        // A plain substring test against the s3_endpoint string decides the branch, so a local
        // path that happens to contain that text would take the upload branch.
        if (path.indexOf(activity.context.getString(R.string.s3_endpoint)) != -1) {
            String s3Key = AwsS3Helper.extractS3Key(activity.context, path);
            Timber.d("### putJacketImage: url " + path, new Object[0]);
            Timber.d("### putJacketImage: s3Key " + s3Key, new Object[0]);
            Timber.d("### putJacketImage: mOrderData.getId() " + activity.orderData.getId(), new Object[0]);

            // The returned LiveData is observed with the activity as lifecycle owner, so the
            // observation ends when the activity is destroyed.
            activity.orderCompleteViewModel.uploadJacketImage(activity.photoPackId, s3Key)
                    .observe(activity, OrderCompleteActivity::onResultIgnored);
        } else {
            // not uploaded: keep the local path in the stored order data
            Context context = activity.context;
            long monthFirstDate = activity.orderData.getMonthFirstDate();
            OrderData data = AppUtils.getOrderData(context, monthFirstDate);
            // No order is stored for this month yet, so a new one is started with the same month
            // start date.
            if (data == null) {
                data = new OrderData();
                data.setMonthFirstDate(monthFirstDate);
            }
            data.setJacketImagePath(path);
            OrderDataDao dao = AppUtils.getAppDatabase(context).orderDataDao();
            // Every order field is copied into the entity, so the saved row carries the new jacket
            // path alongside the values already stored.
            OrderDataEntity entity = new OrderDataEntity(data.getMonthFirstDate(), data.getId(),
                    data.getCreatedAtTime(), data.getDaysForDelivery(), data.getJacketImagePath(),
                    data.getShareImagePath(), data.getPrice(), data.isWhiteBorder(),
                    data.getMonthlyCardImageUrlFormat(), data.getBackgroundImageUrl(), data.getCopyrightImageUrl(),
                    data.getType());
            dao.save(entity);
        }
    }
}
