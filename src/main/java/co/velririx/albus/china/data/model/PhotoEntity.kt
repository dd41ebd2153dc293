/*
 * Holds a photo's key and hash, both nullable but required constructor arguments.
 */
package co.velririx.albus.china.data.model

data class PhotoEntity(
    val key: String?,
    val hash: String?
)
