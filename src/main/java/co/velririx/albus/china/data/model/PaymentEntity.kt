/*
 * Pairs an order id with optional WeChat Pay and Alipay details.
 */
package co.velririx.albus.china.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key wechatPay into weChatPay.
 */
data class PaymentEntity(
    val orderId: String?,
    @SerializedName("wechatPay") val weChatPay: WeChatPayEntity? = null,
    val alipay: AlipayEntity? = null
)
