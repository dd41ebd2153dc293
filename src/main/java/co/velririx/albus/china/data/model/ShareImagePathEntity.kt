/*
 * Wraps one nullable path string for an image to share.
 */
package co.velririx.albus.china.data.model

data class ShareImagePathEntity(
    val shareImagePath: String?,
)
