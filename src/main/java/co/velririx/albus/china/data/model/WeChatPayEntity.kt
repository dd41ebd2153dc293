/*
 * Holds WeChat Pay fields: Gson reads the JSON key prepayid into prepayId, and timestamp alone
 * cannot be null.
 */
package co.velririx.albus.china.data.model

import com.google.gson.annotations.SerializedName

data class WeChatPayEntity(
    @SerializedName("prepayid")
    val prepayId: String?,
    val sign: String?,
    val timestamp: Long,
    val noncestr: String?
)
