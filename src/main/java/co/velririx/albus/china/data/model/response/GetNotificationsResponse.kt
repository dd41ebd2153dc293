/*
 * Gson maps the JSON "data" key onto a nullable NotificationsData wrapping notice entries.
 */
package co.velririx.albus.china.data.model.response

import com.google.gson.annotations.SerializedName

data class GetNotificationsResponse(
    @SerializedName("data")
    val data: NotificationsData?
)
