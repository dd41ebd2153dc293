/*
 * Gson fills trackingIDEntity from the JSON "data" field, leaving it null when absent.
 */
package co.velririx.albus.china.data.model

import com.google.gson.annotations.SerializedName

data class TrackingIDResponse(
    @SerializedName("data") val trackingIDEntity: TrackingIDEntity?)
