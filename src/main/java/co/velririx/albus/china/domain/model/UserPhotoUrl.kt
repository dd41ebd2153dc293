/*
 * Holds a photo's id, its image URL, small and medium thumbnail URLs, and a hash, each of them
 * nullable.
 */
package co.velririx.albus.china.domain.model

data class UserPhotoUrl(
    val id: String?,
    val imageURL: String?,
    val thumbnailSmallURL: String?,
    val thumbnailMediumURL: String?,
    val hash: String?
)
