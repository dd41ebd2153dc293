/*
 * Holds an order's address, items, display items, payment details and a BigDecimal total.
 */
package co.velririx.albus.china.domain.model

import java.math.BigDecimal
import java.util.Date

data class Order(
        val id: String? = null,
        val address: Address? = null,
        val orderItems: List<OrderItem>?,
        val orderedAt: Date? = null,
        val paymentStatus: String? = null,
        val photoPackId: String? = null,
        val paymentType: Int? = null,
        val displayItems: List<DisplayItem>? = null,
        val totalAmount: BigDecimal? = null
)
