/*
 * Holds a product's catalog fields and prices, with its ProductTypeEntity variants in a
 * reassignable list.
 */
package co.velririx.albus.china.data.model

import java.math.BigDecimal

/**
 * Every field has a default, so a product can be built with no arguments.
 */
data class ProductEntity (
    val id: String = "",
    val name: String = "",
    val key: String = "",
    val priority: Int = 0,
    val description: String = "",
    val contentURL: String = "",
    val thumbnailURL: String = "",
    val imageURL: String = "",
    val price: BigDecimal = BigDecimal.ZERO,
    val shippingFee: BigDecimal = BigDecimal.ZERO,
    var productTypes: List<ProductTypeEntity> = emptyList()
)
