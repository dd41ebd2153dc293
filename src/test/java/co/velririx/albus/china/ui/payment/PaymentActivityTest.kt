package co.velririx.albus.china.ui.payment

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import co.velririx.albus.china.R
import co.velririx.albus.china.testing.CheckoutFixture
import co.velririx.albus.china.testing.CheckoutFixture.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {

    @Before
    fun mounted() {
        CheckoutFixture.mountStorage()
        org.robolectric.shadows.ShadowLog.stream = System.out // DEBUG
    }

    @Test
    fun withoutThePaymentAppTheInstallDialogShows() {
        val phone = "13810100001"
        CheckoutFixture.signedInWithUploadedPhotos(phone)
        val intent = PaymentActivity.createIntent(ApplicationProvider.getApplicationContext(), CheckoutFixture.monthFirstDate, 0)
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        val total = activity.findViewById<TextView>(R.id.total_fee_text)
        idleUntil(message = "the estimate") { total.text.isNotEmpty() }
        println("TOTAL " + total.text + " address " + activity.findViewById<TextView>(R.id.address).text)
        activity.findViewById<View>(R.id.payment_wechat_pay_button).performClick()
        idleUntil(message = "the install dialog") { ShadowAlertDialog.getLatestDialog() != null }
        assertTrue(CheckoutFixture.server.orders(phone).isEmpty())
    }

    @Test
    fun whenTheServerSaysPaidTheCompletedOrderScreenShowsTheOrder() {
        val phone = "13810100002"
        CheckoutFixture.signedInWithUploadedPhotos(phone)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        shadowOf(context.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.eg.android.AlipayGphone"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.eg.android.AlipayGphone"; enabled = true }
        })
        val intent = PaymentActivity.createIntent(context, CheckoutFixture.monthFirstDate, 0)
        val controller = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup()
        val activity = controller.get()
        val total = activity.findViewById<TextView>(R.id.total_fee_text)
        idleUntil(message = "the estimate") { total.text.isNotEmpty() }
        activity.findViewById<View>(R.id.payment_alipay_button).performClick()
        val checkout = androidx.lifecycle.ViewModelProvider(activity, org.koin.core.context.GlobalContext.get().get<app.chat.state.ViewModelFactory>())
            .get(app.payment.ui.CheckoutViewModel::class.java)
        idleUntil(message = "the payment") { checkout.paymentStatus != app.payment.PaymentState.NONE }
        val orderId = CheckoutFixture.server.orders(phone).single()["id"].asString
        assertTrue(CheckoutFixture.server.markPaid(orderId))
        controller.pause().resume()
        idleUntil(message = "the paid order") { activity.isFinishing }
        val result = shadowOf(activity).resultIntent
        println("RESULT ${result.extras}")
        val complete = Robolectric.buildActivity(co.velririx.albus.china.ui.order.OrderCompleteActivity::class.java,
            co.velririx.albus.china.ui.order.OrderCompleteActivity.createIntent(context, result.getStringExtra("photoPackId"), orderId)).setup().get()
        idleUntil(message = "the order view") { complete.binding.orderView.visibility == View.VISIBLE }
        println("KEYS " + CheckoutFixture.server.s3Keys(CheckoutFixture.PHOTO_BUCKET))
    }
}
