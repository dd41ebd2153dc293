/*
 * Runs an Alipay payment through the SDK's PayTask, passing the signed order string, and turns the
 * returned result map into a three-way status. The payV2 call blocks until Alipay returns, so pay
 * finishes only after the user leaves the payment flow, and only a cancel is reported to the
 * caller, as an AlipayCanceledException.
 */
package app.payment

import android.app.Activity
import app.helper.AppInstallChecker
import co.velririx.albus.china.domain.model.Alipay
import co.velririx.albus.china.payment.AlipayCanceledException
import com.alipay.sdk.app.PayTask
import timber.log.Timber

class AlipayClient (
    val installChecker: AppInstallChecker
) {

    enum class AlipayResultStatus {
        SUCCESS,
        CANCELED,
        ERROR
    }

    fun pay(orderString: Alipay, activity: Activity) {
        val alipay = PayTask(activity)
        Timber.d("### payTask created.")

        val result = alipay.payV2(orderString.sign, true)
        Timber.d("### Alipay result: $result")

        val resultInfo: Map<String, String?> = result

        // A resultStatus of "9000" gives SUCCESS and "6001" gives CANCELED; any other value, or a
        // missing key, gives ERROR.
        val resultStatus = when (resultInfo["resultStatus"]) {
            "9000" -> AlipayResultStatus.SUCCESS
            "6001" -> AlipayResultStatus.CANCELED
            else -> AlipayResultStatus.ERROR
        }
        Timber.d("### AlipayResultStatus: $resultStatus")

        when (resultStatus) {
            AlipayResultStatus.SUCCESS -> {
            }
            AlipayResultStatus.CANCELED -> throw AlipayCanceledException()
            else -> {
            }
        }
    }
}
