/*
 * Media item fields default to empty strings; mediaMetadata defaults to a fresh MediaMetadata.
 */
package co.velririx.albus.china.data.database.model.googlePhoto

data class MediaItems (
    var id: String? = "",
    var productUrl: String? = "",
    var baseUrl: String? = "",
    var mimeType: String? = "",
    var mediaMetadata: MediaMetadata? = MediaMetadata(),
    var filename: String? = ""
)
