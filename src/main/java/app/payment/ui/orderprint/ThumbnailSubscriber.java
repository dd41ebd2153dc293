package app.payment.ui.orderprint;

import java.io.File;

import k.h.a.v;
import k.h.a.z;

import r.k_2;

import s.a.a_2;

/**
 * Receives the downloaded thumbnail File for one row and loads it at size by size pixels.
 */
public class ThumbnailSubscriber extends k_2 {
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
        // Failures are only passed to a_2.c.a. The image view is left unchanged.
        a_2.c.a(e);
    }

    @Override
    public void onNext(Object value) {
        // The emitted value must be a File; anything else throws ClassCastException.
        File file = (File) value;

        z request = v.a().a(file);
        request.a();
        request.b.a(this.size, this.size);
        request.a(this.holder.imageView, null);
    }
}
