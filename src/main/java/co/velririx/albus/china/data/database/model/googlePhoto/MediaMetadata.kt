/*
 * Read-only metadata where creation time, width and height are strings defaulting to empty.
 */
package co.velririx.albus.china.data.database.model.googlePhoto

data class MediaMetadata(
    val creationTime: String? = "",
    val width: String? = "",
    val height: String? = ""
)
