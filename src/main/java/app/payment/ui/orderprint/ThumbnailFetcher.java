/*
 * Observable source that downloads one thumbnail by key into a file of the same name inside the
 * photo_order_thumbnail writable directory. It then emits that file and completes. It runs on
 * whatever scheduler the subscription uses. Any exception from the lookup or the download goes to
 * onError instead.
 */
package app.payment.ui.orderprint;

import app.util.FileStorage;
import app.helper.S3Downloader;

import android.content.Context;

import java.io.File;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

import timber.log.Timber;

public class ThumbnailFetcher implements Observable.OnSubscribe {
    public final OrderPrintAdapter adapter;
    public final String fileName;
    public final Context context;

    public ThumbnailFetcher(OrderPrintAdapter orderPrintAdapter, String fileName, Context context) {
        this.adapter = orderPrintAdapter;
        this.fileName = fileName;
        this.context = context;
    }

    @Override
    public void call(Object value) {

        Observer subscriber = (Subscriber) value;
        try {
            S3Downloader printer = this.adapter.printerLazy.getValue();

            // The storage key also serves as the local file name.
            String key = this.fileName;
            Context context = this.context;
            String name = this.fileName;

            File dir = FileStorage.getWritableDir(context, "photo_order_thumbnail", true);

            File file = null;
            if (dir != null) {
                file = new File(dir, name);
            }

            printer.download(key, file);

            Timber.d("### file path: " + file.getAbsolutePath(), new Object[0]);

            // This is reached only after download returns without throwing. The subscriber
            // therefore sees either one file followed by completion, or a single error.
            subscriber.onNext(file);

            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
