/*
 * Pairs a list of order items with an address, and either may be null.
 */
package co.velririx.albus.china.domain.model

data class Estimation(
        val orderItems: List<OrderItem>?,
        val address: Address?
)
