package app.order.complete;

import co.velririx.albus.china.ui.order.OrderCompleteActivity;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;

import java.io.File;

import r.e;
import r.k_2;

public class MonthlyCardUploadAction implements e.a_2 {
    public final TransferObserver transferObserver;
    public final File file;

    public MonthlyCardUploadAction(final OrderCompleteActivity activity, TransferObserver transferObserver, File file) {
        this.transferObserver = transferObserver;
        this.file = file;
    }

    @Override
    public void call(Object object) {
        // Runs on each subscription. It attaches a listener that sends this monthly card upload's
        // events to that subscriber. The activity argument is not kept.
        k_2 subscriber = (k_2) object;
        transferObserver.setTransferListener(new MonthlyCardTransferListener(this, subscriber));
    }
}
