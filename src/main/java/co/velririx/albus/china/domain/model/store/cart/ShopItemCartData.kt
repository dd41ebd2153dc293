package co.velririx.albus.china.domain.model.store.cart

import java.io.Serializable
import java.math.BigDecimal

/**
 * An item in the shop's cart: the product type it is keyed by, its names, unit price and count.
 */
data class ShopItemCartData(
    val productTypeKey: String?,
    val productName: String?,
    val productTypeName: String?,
    val price: BigDecimal?,
    var count: Int,
    val thumbnailURL: String? = null
) : Serializable
