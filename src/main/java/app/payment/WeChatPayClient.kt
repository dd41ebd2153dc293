package app.payment

import co.velririx.albus.china.domain.model.WeChatPay
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import s.a.a_2

class WeChatPayClient (
    val api: IWXAPI
) {

    fun pay(pay: WeChatPay) {
        a_2.c.a("### isWXAppInstalled: ${api.isWXAppInstalled}")
        a_2.c.a("### wxAppSupportAPI: ${api.wxAppSupportAPI}")

        val request = PayReq().apply {
            appId = ""
            partnerId = ""
            prepayId = pay.prepayId
            nonceStr = pay.noncestr
            timeStamp = pay.timestamp.toString()
            packageValue = "Sign=WXPay"
            sign = pay.sign
        }

        a_2.c.a("### checkArgs : ${request.checkArgs()}")
        a_2.c.a("### sendReq : ${api.sendReq(request)}")
    }
}
