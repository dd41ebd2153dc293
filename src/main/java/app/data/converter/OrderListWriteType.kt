/*
 * Holds the List<OrderEntity> type that Gson uses when writing orders.
 */
package app.data.converter

import co.velririx.albus.china.data.model.OrderEntity

import com.google.gson.reflect.TypeToken

class OrderListWriteType: TypeToken<List<OrderEntity>>()
