/*
 * Wraps an already started S3 transfer as an Observable source. Each subscription attaches a new
 * MonthlyCardTransferListener, which emits the stored file and completes when the transfer reaches
 * COMPLETED. Transfer errors go to onError.
 */
package app.order.complete;

import co.velririx.albus.china.ui.order.OrderCompleteActivity;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

public class MonthlyCardUploadAction implements Observable.OnSubscribe {
    public final TransferObserver transferObserver;
    public final File file;

    public MonthlyCardUploadAction(final OrderCompleteActivity activity, TransferObserver transferObserver, File file) {
        this.transferObserver = transferObserver;
        this.file = file;
    }

    @Override
    public void call(Object object) {
        Subscriber subscriber = (Subscriber) object;
        transferObserver.setTransferListener(new MonthlyCardTransferListener(this, subscriber));
    }
}
