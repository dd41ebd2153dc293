/*
 * Gson maps the JSON "data" key onto a nullable FirstCampaignForFirstOrderData with product and
 * price.
 */
package co.velririx.albus.china.data.model.response

import com.google.gson.annotations.SerializedName

data class GetFirstCampaignForFirstOrderResponse(
    @SerializedName("data")
    val data: FirstCampaignForFirstOrderData?
)
