/*
 * Upload progress states: Idle, or Complete carrying optional S3FileData.
 */
package app.model.s3

sealed class UploadState<out R> {
    object Idle : UploadState<Nothing>()
    data class Complete(val s3FileData: S3FileData?) : UploadState<String>()
}
