package app.order.complete;

import app.util.AwsS3Helper;
import app.util.ShareUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import co.velririx.albus.china.domain.model.Me;
import co.velririx.albus.china.ui.order.OrderCompleteActivity;

import j.z.AppUtils;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Creates the share image with the copyright image drawn over the base image.
 */
public class CopyrightShareImageAction implements Observable.OnSubscribe {
    public final OrderCompleteActivity activity;
    public final ArrayList list;
    public final File jacketFile;
    public final File copyrightFile;
    public final File monthlyCardFile;

    public CopyrightShareImageAction(OrderCompleteActivity activity, ArrayList list,
                              File jacketFile, File copyrightFile, File monthlyCardFile) {
        this.activity = activity;
        this.list = list;
        this.jacketFile = jacketFile;
        this.copyrightFile = copyrightFile;
        this.monthlyCardFile = monthlyCardFile;
    }

    @Override
    public void call(Object object) {
        Subscriber subscriber = (Subscriber) object;
        Timber.d("### callCreateShareImageWithCopyrightObservable :call : ", new Object[0]);

        Me me = AppUtils.getMe(activity.context);

        Context context = activity.context;
        boolean whiteBorder = activity.orderData.isWhiteBorder();
        // Mutable options are needed because the Canvas below draws straight into the decoded
        // jacket bitmap.
        BitmapFactory.Options options = ShareUtils.createMutableOptions();
        Bitmap bitmap = BitmapFactory.decodeFile(jacketFile.getPath(), options);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = ShareUtils.createFilteredPaint();
        Bitmap copyrightBitmap = BitmapFactory.decodeFile(copyrightFile.getPath(), options);
        canvas.drawBitmap(copyrightBitmap, 0.0F, 0.0F, paint);
        copyrightBitmap.recycle();
        ShareUtils.drawScaledImage(canvas, monthlyCardFile, 135.0F, 100.0F, paint);
        String shareImagePath = ShareUtils.drawInviteGrid(context, canvas, bitmap, paint, list, whiteBorder, me);

        subscriber.onNext(shareImagePath);
        AwsS3Helper.upload(activity.context, subscriber, shareImagePath, "share_image/");
    }
}
