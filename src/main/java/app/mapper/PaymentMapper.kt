/*
 * Builds a domain Payment from a PaymentEntity. It keeps the order id and converts whichever of
 * the WeChat Pay and Alipay parts is present through that part's own mapper.
 */
package app.mapper

import co.velririx.albus.china.data.model.PaymentEntity
import co.velririx.albus.china.domain.model.Payment

class PaymentMapper(
    private val weChatPayMapper: WeChatPayMapper = WeChatPayMapper(),
    private val alipayMapper: AlipayMapper = AlipayMapper()
) : EntityMapper<PaymentEntity, Payment> {

    fun toDomain(payment: PaymentEntity): Payment {
        return Payment(
            orderId = payment.orderId,
            weChatPay = payment.weChatPay?.let { weChatPayMapper.toDomain(it) },
            alipay = payment.alipay?.let { alipayMapper.toDomain(it) }
        )
    }
}
