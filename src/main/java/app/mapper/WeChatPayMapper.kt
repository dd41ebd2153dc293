/*
 * Builds a domain WeChatPay from a WeChatPayEntity by copying prepay id, sign, timestamp and nonce
 * string unchanged. PaymentMapper calls it only when that part is present.
 */
package app.mapper

import co.velririx.albus.china.data.model.WeChatPayEntity
import co.velririx.albus.china.domain.model.WeChatPay

class WeChatPayMapper : EntityMapper<WeChatPayEntity, WeChatPay> {

    fun toDomain(weChatPay: WeChatPayEntity): WeChatPay {
        return WeChatPay(
            prepayId = weChatPay.prepayId,
            sign = weChatPay.sign,
            timestamp = weChatPay.timestamp,
            noncestr = weChatPay.noncestr
        )
    }
}
