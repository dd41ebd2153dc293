/*
 * Holds the possibly null list of OrderEntity orders from a response's "data" object.
 */
package co.velririx.albus.china.data.model.response

import co.velririx.albus.china.data.model.OrderEntity

data class OrdersData(
    val orders: List<OrderEntity>?
)
