/*
 * Describes one order line; every field is nullable with a null default, so an item can be built
 * from any subset of values.
 */
package co.velririx.albus.china.domain.model

import java.math.BigDecimal

/**
 * Address, year and month are var; changing them changes the generated equals and hashCode.
 */
data class OrderItem (
        val id: String? = null,
        val productName: String? = null,
        val productType: ProductType? = null,
        var address: Address? = null,
        val price: BigDecimal? = null,
        val amount: BigDecimal? = null,
        val quantity: Int? = null,
        val shippingFee: BigDecimal? = null,
        val shippingStatusLabel: String? = null,
        val express: String? = null,
        val logisticsNumber: String? = null,
        val productTypeId: String? = null,
        val productTypeKey: String? = null,
        var year: Int? = null,
        var month: Int? = null,
        val estimatedArrivalDateLabel: String? = null,
        val trackingSiteUrl: String? = null
)
