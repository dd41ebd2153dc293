/*
 * Mutable order record; every field has a default, so an empty instance can be built and filled in
 * later.
 */
package co.velririx.albus.china.domain.model.order

import java.math.BigDecimal

/**
 * Unset timestamps and type default to -1.
 */
data class OrderData(
    var monthFirstDate: Long = -1,
    var id: String? = "",
    var createdAtTime: Long = -1,
    var daysForDelivery: Int = 0,
    var jacketImagePath: String? = null,
    var shareImagePath: String? = null,
    var price: BigDecimal? = BigDecimal.ZERO,
    var isWhiteBorder: Boolean = false,
    var monthlyCardImageUrlFormat: String? = null,
    var backgroundImageUrl: String? = null,
    var copyrightImageUrl: String? = null,
    var type: Int = -1
)
