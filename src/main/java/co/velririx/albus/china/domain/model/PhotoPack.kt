/*
 * Groups a month's photos, orders and jacket and share image URLs; every field defaults to null.
 */
package co.velririx.albus.china.domain.model

/**
 * Only id is var, so it can be set after construction.
 */
data class PhotoPack (
        var id: String? = null,
        val year: Int? = null,
        val month: Int? = null,
        val yearAndMonth: String? = null,
        val userPhotoUrls: List<UserPhotoUrl>? = null,
        val orders: List<Order>? = null,
        val jacketImageURL: String? = null,
        val shareImageURL: String? = null,
        val photos: List<Photo>? = null
)
