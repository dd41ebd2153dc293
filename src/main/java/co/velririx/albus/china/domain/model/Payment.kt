/*
 * Links an order id, which callers must pass, to optional WeChatPay and Alipay details.
 */
package co.velririx.albus.china.domain.model

data class Payment (
        val orderId: String?,
        val weChatPay: WeChatPay? = null,
        val alipay: Alipay? = null
)
