/*
 * Key and full path of an S3 file; either may be null.
 */
package app.model.s3

data class S3FileData(
    val s3FileKey: String?,
    val s3FileFullPath: String?
)
