package app.payment

import android.app.Activity
import app.helper.AppInstallChecker
import co.velririx.albus.china.domain.model.Alipay
import co.velririx.albus.china.payment.AlipayCanceledException
import com.alipay.sdk.app.PayTask
import s.a.a_2

class AlipayClient (
    val paymentApi: AppInstallChecker
) {

    enum class AlipayResultStatus {
        SUCCESS,
        CANCELED,
        ERROR
    }

    fun pay(orderString: Alipay, activity: Activity) {
        val alipay = PayTask(activity)
        a_2.c.a("### payTask created.")

        val result = alipay.payV2(orderString.sign, true)
        a_2.c.a("### Alipay result: $result")

        val resultInfo: Map<String, String?> = result

        val resultStatus = when (resultInfo["resultStatus"]) {
            "9000" -> AlipayResultStatus.SUCCESS
            "6001" -> AlipayResultStatus.CANCELED
            else -> AlipayResultStatus.ERROR
        }
        a_2.c.a("### AlipayResultStatus: $resultStatus")

        when (resultStatus) {
            AlipayResultStatus.SUCCESS -> {
            }
            AlipayResultStatus.CANCELED -> throw AlipayCanceledException()
            else -> {
            }
        }
    }
}
