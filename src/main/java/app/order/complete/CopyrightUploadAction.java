package app.order.complete;

import co.velririx.albus.china.ui.order.OrderCompleteActivity;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;

import java.io.File;

import r.e;
import r.k_2;

public class CopyrightUploadAction implements e.a_2 {
    public final TransferObserver transferObserver;
    public final File file;

    public CopyrightUploadAction(final OrderCompleteActivity activity, TransferObserver transferObserver, File file) {
        this.transferObserver = transferObserver;
        this.file = file;
    }

    @Override
    public void call(Object object) {
        k_2 subscriber = (k_2) object;
        transferObserver.setTransferListener(new CopyrightTransferListener(this, subscriber));
    }
}
