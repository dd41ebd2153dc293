/*
 * Builds a domain Alipay from an AlipayEntity by copying its sign. Only this direction exists, and
 * PaymentMapper is its caller.
 */
package app.mapper

import co.velririx.albus.china.data.model.AlipayEntity
import co.velririx.albus.china.domain.model.Alipay

class AlipayMapper : EntityMapper<AlipayEntity, Alipay> {

    fun toDomain(alipay: AlipayEntity): Alipay {
        return Alipay(
            sign = alipay.sign
        )
    }
}
