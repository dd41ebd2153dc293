/*
 * Sends app usage events to Firebase Analytics and order payments to TalkingData, and every
 * logging method does nothing when disabled is true. The short event helpers all go through
 * logEvent. logOrder reads a stored preference flag and then sets it. While the flag is unset, an
 * order is reported as a payment. After that, orders are reported as itemised placed-and-paid
 * orders.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import app.session.UserPrefs
import app.util.PreferenceHelper
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.Me
import co.velririx.albus.china.domain.model.Order
import com.google.firebase.analytics.FirebaseAnalytics
import com.tendcloud.appcpa.TalkingDataAppCpa
import j.z.AppUtils
import java.math.BigDecimal

class AnalyticsTracker(
    @JvmField
    val context: Context,
    val preferences: UserPrefs,
    val firebase: FirebaseAnalytics,
    val disabled: Boolean
) {

    /**
     * Runs even when disabled; the Firebase user id is set only if a Me is stored.
     */
    init {
        AppUtils.getMe(context)?.let {
            firebase.setUserId(it.id)
        }
    }

    fun logTrimStart() = logEvent("TrimStart")

    fun logTrimFinish() = logEvent("TrimFinish")

    fun logTrimError() = logEvent("TrimError")

    fun logShare() = logEvent("Share")

    fun logFormAdShowSelectedImage() = logEvent("form_ad_show_selected_image")

    /**
     * Every TalkingData call here uses the Me id as the user id and CNY as the currency.
     */
    fun logOrder(me: Me, order: Order) {
        if (disabled) return

        val userId = me.id
        val orderId = order.id
        // TalkingData takes amounts as an int in hundredths
        val totalAmount = AppUtils.getTotalAmount(order).multiply(BigDecimal("100")).toInt()
        // Only paymentType 0 and 1 have names; any other value is reported as Unknown.
        val paymentName = when (order.paymentType) {
            0 -> "Alipay"
            1 -> "WeChat"
            else -> "Unknown"
        }

        // The flag reads false until the else branch below stores true, so only orders logged
        // after that take this itemised path.
        if (PreferenceHelper.getPreferences(context).getBoolean(context.getString(R.string.preferences_name_on_pay), false)) {
            val talkingDataOrder = com.tendcloud.appcpa.Order.createOrder(orderId, totalAmount, "CNY")
            order.orderItems.orEmpty().forEach { item ->
                val type = item.productType?.key ?: ""
                val name = item.productName
                // A missing item amount or quantity is sent as 0, and toInt drops anything below a
                // hundredth, so 12.345 becomes 1234.
                val amount = item.amount?.multiply(BigDecimal("100"))?.toInt() ?: 0
                val quantity = item.quantity ?: 0
                talkingDataOrder.addItem(type, name, amount, quantity)
            }
            TalkingDataAppCpa.onPlaceOrder(userId, talkingDataOrder)
            TalkingDataAppCpa.onOrderPaySucc(userId, orderId, totalAmount, "CNY", paymentName)
        } else {
            TalkingDataAppCpa.onPay(userId, orderId, totalAmount, "CNY", paymentName)

            TalkingDataAppCpa.onTrialFinished(me.id, "FirstPayment")

            // Custom event for orders with more than one item where one of them matches
            if (order.orderItems.orEmpty().any { AppUtils.isGoodsOrderItem(it) } && order.orderItems.orEmpty().size > 1) {
                TalkingDataAppCpa.onCustEvent1()
            }

            // Storing true here sends later orders down the itemised branch; apply writes the
            // value asynchronously.
            PreferenceHelper.getEditor(context).putBoolean(context.getString(R.string.preferences_name_on_pay), true).apply()
        }
    }

    /**
     * referrer is added only when it is non-null, so the url_scheme event carries one or two
     * parameters.
     */
    fun logUrlScheme(action: String, referrer: String?) {
        val bundle = Bundle()
        bundle.putString("action", action)
        referrer?.let { bundle.putString("referrer", it) }

        logEvent("url_scheme", bundle)
    }

    /**
     * An omitted bundle becomes a fresh empty Bundle, so the short helpers above send events with
     * no parameters.
     */
    fun logEvent(name: String, bundle: Bundle? = Bundle()) {
        if (!disabled) {
            firebase.logEvent(name, bundle)
        }
    }

}
