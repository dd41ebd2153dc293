/*
 * Product is a serializable store-list entry holding nullable catalogue data, a price, a shipping
 * fee and a mutable list of its ProductType variants.
 */
package co.velririx.albus.china.domain.model

import co.velririx.albus.china.domain.model.store.StoreListItem
import java.io.Serializable
import java.math.BigDecimal

/**
 * Serializable lets a Product be passed in serialized form, which works because ProductType and
 * BigDecimal are Serializable too.
 */
data class Product(
    val id: String?,
    val name: String?,
    val key: String?,
    val priority: Int,
    val description: String?,
    val contentURL: String?,
    val thumbnailURL: String?,
    val imageURL: String?,
    val price: BigDecimal?,
    val shippingFee: BigDecimal?,
    val productTypes: MutableList<ProductType?>?
) :
    StoreListItem, Serializable
