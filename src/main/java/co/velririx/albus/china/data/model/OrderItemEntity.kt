/*
 * Holds one ordered item's product, price, quantity, shipping and tracking details in a data
 * class.
 */
package co.velririx.albus.china.data.model

import java.math.BigDecimal

/**
 * All fields are nullable and default to null, so partial data can build an instance; only address
 * is var and can be reassigned later.
 */
data class OrderItemEntity(
    val id: String? = null,
    val productName: String? = null,
    val productType: ProductTypeEntity? = null,
    var address: AddressEntity? = null,
    val price: BigDecimal? = null,
    val amount: BigDecimal? = null,
    val quantity: Int? = null,
    val shippingFee: BigDecimal? = null,
    val shippingStatusLabel: String? = null,
    val express: String? = null,
    val logisticsNumber: String? = null,
    val productTypeId: String? = null,
    val productTypeKey: String? = null,
    val year: Int? = null,
    val month: Int? = null,
    val estimatedArrivalDateLabel: String? = null,
    val trackingSiteUrl: String? = null,
)
