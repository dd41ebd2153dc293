/*
 * Immutable value holding one order's data for a month, with image paths, price, border flag and
 * monthly card image URLs; unset fields default to -1, zero, false or null.
 */
package co.velririx.albus.china.data.model

import java.math.BigDecimal

/**
 * Only monthFirstDate and id lack defaults, so every caller must pass both, though id may be null.
 */
data class OrderDataEntity(
    val monthFirstDate: Long,

    // Order data
    val id: String?,
    val createdAtTime: Long = -1,
    val daysForDelivery: Int =0,

    val jacketImagePath: String? = null,
    val shareImagePath: String? = null,
    val price: BigDecimal? = BigDecimal.ZERO,
    val isWhiteBorder: Boolean = false,

    val monthlyCardImageUrlFormat: String? = null,
    val backgroundImageUrl: String? = null,
    val copyrightImageUrl: String? = null,

    val type: Int = -1
)
