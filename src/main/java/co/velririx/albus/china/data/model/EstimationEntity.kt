/*
 * Groups a list of order items with a single address.
 */
package co.velririx.albus.china.data.model

data class EstimationEntity(
    val orderItems: List<OrderItemEntity>,
    val address: AddressEntity
)
