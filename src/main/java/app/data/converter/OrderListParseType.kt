/*
 * Holds the List<OrderEntity> type that Gson needs to read order JSON.
 */
package app.data.converter

import co.velririx.albus.china.data.model.OrderEntity

import com.google.gson.reflect.TypeToken

class OrderListParseType : TypeToken<List<OrderEntity>>()
