package app.order.complete;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import rx.Subscriber;

import timber.log.Timber;

/**
 * Forwards the state of the copyright image upload to the subscriber.
 */
public class CopyrightTransferListener implements TransferListener {
    public final CopyrightUploadAction upload;
    public final Subscriber subscriber;

    public CopyrightTransferListener(CopyrightUploadAction upload, Subscriber subscriber) {
        this.upload = upload;
        this.subscriber = subscriber;
    }

    /**
     * Interface definition for a callback to be invoked when the state has changed
     */
    @Override
    public void onStateChanged(int id, TransferState state) {
        Timber.d("### onStateChanged: copyrightObserver " + state, new Object[0]);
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
        Timber.d("### onProgressChanged: copyrightObserver bytesCurrent[" +
                bytesCurrent + "] bytesTotal[" + bytesTotal + "]", new Object[0]);
    }

    /**
     * Invoked with error
     */
    @Override
    public void onError(int id, Exception ex) {
        // Errors are logged and then handed to the subscriber.
        Timber.e(ex);
        subscriber.onError(ex);
    }
}
