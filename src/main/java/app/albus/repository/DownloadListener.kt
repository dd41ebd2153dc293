package app.albus.repository

import timber.log.Timber as Logger
import co.velririx.albus.china.data.exception.DownloadFailedException
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges TransferUtility callbacks to the suspended downloadObject call.
 */
class DownloadListener(private val continuation: CancellableContinuation<Unit>) : TransferListener {

    override fun onError(id: Int, e: Exception) {
        Logger.e(e)
        continuation.resumeWithException(e)
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        Logger.v("### downloadMonthlyCard(): onProgressChanged")
    }

    override fun onStateChanged(id: Int, state: TransferState) {
        when (state) {
            TransferState.COMPLETED -> {
                Logger.v("### downloadMonthlyCard(): onStateChanged=COMPLETED")
                continuation.resume(Unit)
            }
            // Both end states fail the download, so a cancelled transfer does not leave the caller
            // waiting.
            TransferState.FAILED, TransferState.CANCELED -> {
                if (continuation.isActive) continuation.resumeWithException(DownloadFailedException())
            }
            else -> {
                // Intermediate states only log; the caller stays suspended.
                Logger.v("### ### downloadMonthlyCard(): onStateChanged=$state")
            }
        }
    }
}
