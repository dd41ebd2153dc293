/*
 * Turns the callbacks of one S3 upload into the result of the suspended uploadPhoto call. On
 * COMPLETED it resumes with UploadState.Complete, carrying the key and a full path built from the
 * client's endpoint, the upload bucket and the key. An error callback, or a FAILED or CANCELED
 * state, resumes with an exception instead.
 */
package app.albus.repository

import timber.log.Timber as Logger
import co.velririx.albus.china.data.exception.UploadFileToS3FailedException
import co.velririx.albus.china.domain.model.photo.SelectGallery
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import app.model.s3.S3FileData
import app.model.s3.UploadState
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UploadListener(
    private val key: String,
    private val continuation: CancellableContinuation<UploadState<String>>,
    private val storage: S3PhotoStorage,
    gallery: SelectGallery
) : TransferListener {

    override fun onError(id: Int, e: Exception) {
        Logger.e(e)
        continuation.resumeWithException(e)
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
    }

    override fun onStateChanged(id: Int, state: TransferState) {
        when (state) {
            TransferState.COMPLETED -> {
                // The path is the endpoint text followed directly by the bucket, a slash and the
                // key, so with bucket b and key k it ends in "b/k". No separator is added between
                // the endpoint and the bucket.
                val s3FullFilePath = "${storage.s3Client.endpoint}${storage.uploadBucket}/${key}"
                continuation.resume(
                    UploadState.Complete(
                        S3FileData(key, s3FullFilePath)
                    )
                )
            }
            // Both end states fail the upload, so a cancelled transfer does not leave the caller
            // waiting; every other state is ignored.
            TransferState.FAILED, TransferState.CANCELED -> {
                Logger.v("### failed to upload photo to S3.")
                // On a failure the SDK calls onError first, which has resumed already.
                if (continuation.isActive) continuation.resumeWithException(UploadFileToS3FailedException())
            }
            else -> {
            }
        }
    }
}
