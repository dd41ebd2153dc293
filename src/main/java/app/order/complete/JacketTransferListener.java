package app.order.complete;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import r.k_2;

import s.a.a_2;

/**
 * Forwards the state of the background image upload to the subscriber.
 */
public class JacketTransferListener implements TransferListener {
    public final JacketUploadAction upload;
    public final k_2 subscriber;

    public JacketTransferListener(JacketUploadAction upload, k_2 subscriber) {
        this.upload = upload;
        this.subscriber = subscriber;
    }

    /**
     * Interface definition for a callback to be invoked when the state has changed
     */
    @Override
    public void onStateChanged(int id, TransferState state) {
        a_2.c.c("### onStateChanged: backgroundObserver " + state, new Object[0]);
        // Only COMPLETED reaches the subscriber. Every other state is only logged, so a transfer
        // that ends any other way never completes the subscriber.
        if (state == TransferState.COMPLETED) {
            // emit the uploaded file
            subscriber.onNext(upload.file);
            subscriber.onCompleted();
        }
    }

    /**
     * Invoked to report progress
     */
    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        a_2.c.c("### onProgressChanged: backgroundObserver bytesCurrent[" +
                bytesCurrent + "] bytesTotal[" + bytesTotal + "]", new Object[0]);
    }

    /**
     * Invoked with error
     */
    @Override
    public void onError(int id, Exception ex) {
        // Errors are logged and then handed to the subscriber.
        a_2.c.a(ex);
        subscriber.onError(ex);
    }
}
