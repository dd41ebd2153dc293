/*
 * Groups one year and month's photos, user photo URLs, orders, and jacket and share image URLs.
 */
package co.velririx.albus.china.data.model

/**
 * Only _id and id are var, so they can be set after construction; yearAndMonth is stored
 * separately from year and month, not computed from them.
 */
data class PhotoPackEntity(
    var _id: Long? = null,
    var id: String? = null,
    val year: Int? = null,
    val month: Int? = null,
    val yearAndMonth: String? = null,
    val userPhotoUrls: List<UserPhotoUrlEntity>? = null,
    val orders: List<OrderEntity>? = null,
    val jacketImageURL: String? = null,
    val shareImageURL: String? = null,
    val photos: List<PhotoEntity>? = null
)
