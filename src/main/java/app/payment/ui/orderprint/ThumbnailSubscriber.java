/*
 * Receives the downloaded thumbnail file on the main thread and has Picasso draw it into the
 * holder's image view, center-cropped to a square of the given size. Completion needs no action
 * because the image is set in onNext.
 */
package app.payment.ui.orderprint;

import java.io.File;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import rx.Subscriber;

import timber.log.Timber;

public class ThumbnailSubscriber extends Subscriber<Object> {
    public final int size;
    public final OrderPrintAdapter.OrderImageViewHolder holder;

    public ThumbnailSubscriber(OrderPrintAdapter orderPrintAdapter, int size, OrderPrintAdapter.OrderImageViewHolder orderImageViewHolder) {
        this.size = size;
        this.holder = orderImageViewHolder;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Failures are only logged. The image view is left unchanged.
        Timber.e(e);
    }

    @Override
    public void onNext(Object value) {
        // The cast matches ThumbnailFetcher, which emits only a File.
        File file = (File) value;

        RequestCreator request = Picasso.get().load(file);
        request.centerCrop();
        request.resize(this.size, this.size);
        request.into(this.holder.imageView, null);
    }
}
