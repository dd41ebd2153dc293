/*
 * Holds one photo's id, image URL, small and medium thumbnail URLs and hash, all nullable.
 */
package co.velririx.albus.china.data.model

data class UserPhotoUrlEntity(
    val id: String?,
    val imageURL: String?,
    val thumbnailSmallURL: String?,
    val thumbnailMediumURL: String?,
    val hash: String?
)
