/*
 * Immutable value grouping an order's address, items, timestamp, payment details, display items
 * and total amount, all nullable.
 */
package co.velririx.albus.china.data.model

import co.velririx.albus.china.domain.model.DisplayItem
import java.math.BigDecimal
import java.util.Date

/**
 * orderItems is the only parameter without a default, so every construction must supply it, even
 * as null.
 */
data class OrderEntity(
    val id: String? = null,
    val address: AddressEntity? = null,
    val orderItems: List<OrderItemEntity>?,
    val orderedAt: Date? = null,
    val paymentStatus: String? = null,

    val photoPackId: String? = null,
    val paymentType: Int? = null,
    val displayItems: List<DisplayItem>? = null,
    val totalAmount: BigDecimal? = null
)
