package app.order.complete;

import co.velririx.albus.china.ui.order.OrderCompleteActivity;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

public class CopyrightUploadAction implements Observable.OnSubscribe {
    public final TransferObserver transferObserver;
    public final File file;

    public CopyrightUploadAction(final OrderCompleteActivity activity, TransferObserver transferObserver, File file) {
        this.transferObserver = transferObserver;
        this.file = file;
    }

    @Override
    public void call(Object object) {
        Subscriber subscriber = (Subscriber) object;
        transferObserver.setTransferListener(new CopyrightTransferListener(this, subscriber));
    }
}
