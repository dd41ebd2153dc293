/*
 * Gson maps the JSON "data" key onto a nullable OrdersData wrapping order entries.
 */
package co.velririx.albus.china.data.model.response

import com.google.gson.annotations.SerializedName

data class GetOrdersResponse(
    @SerializedName("data")
    val data: OrdersData?
)
