/*
 * Converts a JSON array to a list of OrderEntity and back with Gson. OrderListParseType and
 * OrderListWriteType supply the full generic list type, which a plain class literal would lose to
 * erasure. A null input returns null.
 */
package app.data.converter

import co.velririx.albus.china.data.model.OrderEntity

import com.google.gson.Gson

class OrderListConverter {
    fun parseOrders(orders: String?): List<OrderEntity>? {
        return orders?.let {
            Gson().fromJson<List<OrderEntity>>(orders, OrderListParseType().type)
        }
    }

    fun serializeOrders(orders: List<OrderEntity>?): String? {
        return orders?.let {
            Gson().toJson(orders, OrderListWriteType().type)
        }
    }
}
