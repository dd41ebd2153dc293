/*
 * Sends a WeChat Pay request through IWXAPI, copying the prepay id, nonce, timestamp and signature
 * from the WeChatPay model into a PayReq. Install state, API support level and the checkArgs
 * result are only logged and do not stop the send; a false result from sendReq makes check throw
 * IllegalStateException.
 */
package app.payment

import co.velririx.albus.china.domain.model.WeChatPay
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import timber.log.Timber

class WeChatPayClient (
    val api: IWXAPI
) {

    fun pay(pay: WeChatPay) {
        Timber.d("### isWXAppInstalled: ${api.isWXAppInstalled}")
        Timber.d("### wxAppSupportAPI: ${api.wxAppSupportAPI}")

        val request = PayReq().apply {
            appId = ""
            partnerId = ""
            prepayId = pay.prepayId
            nonceStr = pay.noncestr
            timeStamp = pay.timestamp.toString()
            packageValue = "Sign=WXPay"
            sign = pay.sign
        }

        Timber.d("### checkArgs : ${request.checkArgs()}")
        val sent = api.sendReq(request)
        Timber.d("### sendReq : $sent")
        // A request that WeChat did not take starts no payment, so the caller reports it.
        check(sent) { "WeChat Pay request was not sent" }
    }
}
