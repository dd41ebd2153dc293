/*
 * Holds one selected image's file path, type, size, crop rectangle, dates and rotation; only the
 * three s3 fields are mutable and start null, so they can be set after construction.
 */
package co.velririx.albus.china.data.model

data class SelectGalleryEntity(
    val filePath: String?,
    val type: String?,
    val width: Int,
    val height: Int,
    val cropX: Int,
    val cropY: Int,
    val cropWidth: Int,
    val cropHeight: Int,
    val addDate: Long,
    val monthFistDate: Long,
    val cropFilePath: String?,
    var s3FullFilePath: String? = null,
    var s3FileKey: String? = null,
    var s3ETag: String? = null,
    val rotation: Int,
)
