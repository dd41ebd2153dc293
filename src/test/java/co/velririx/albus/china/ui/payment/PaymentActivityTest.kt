/*
 * Drives PaymentActivity under Robolectric against the test server that CheckoutFixture sets up.
 * Each test signs in its own phone number, then starts checkout through estimated(), which returns
 * once the total text is filled. It then taps a payment button and checks the dialogs, the started
 * activities, the server's orders and the local cart that follow. Every wait moves the clock in
 * 1000 ms steps. payByAlipay finds the checkout view model through the Koin-provided factory and
 * returns the id of the newest order the server holds for the phone; the paid and unpaid tests
 * then settle that order or leave it.
 */
package co.velririx.albus.china.ui.payment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.chat.state.ViewModelFactory
import app.payment.PaymentState
import app.payment.ui.CheckoutViewModel
import co.velririx.albus.china.R
import co.velririx.albus.china.data.database.AppDatabase
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData
import co.velririx.albus.china.testing.CheckoutFixture
import co.velririx.albus.china.testing.CheckoutFixture.server
import co.velririx.albus.china.testing.Wait
import co.velririx.albus.china.testing.texts
import co.velririx.albus.china.ui.image.OrderImageActivity
import co.velririx.albus.china.ui.order.OrderCompleteActivity
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.math.BigDecimal

/**
 * Checkout as the address step starts it: the estimate from the server, the payment apps through
 * the served SDKs, and the order paid only when the server says so.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun withoutWeChatTheInstallDialogOffersItsPage() {
        val phone = "13810100001"
        CheckoutFixture.signedInWithUploadedPhotos(phone)
        val activity = estimated(PaymentActivity.createIntent(context, CheckoutFixture.monthFirstDate, 0)).get()
        // Ten photos, eight free: two at 2 and the delivery at 10.
        assertEquals("14", activity.findViewById<TextView>(R.id.total_fee_text).text.toString())

        // No WeChat install is faked in this test, so the tap leads to the install dialog rather
        // than to a pay request.
        activity.findViewById<View>(R.id.payment_wechat_pay_button).performClick()
        Wait.until(clockStep = 1000, message = "the install dialog") { ShadowAlertDialog.getLatestDialog() != null }
        (ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // peek leaves the intent queued, so nextStartedActivity below reads that same intent.
        Wait.until(clockStep = 1000, message = "the WeChat page") { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals("https://www.wechat.com/", shadowOf(activity).nextStartedActivity.dataString)
        // Sending the user off to install WeChat must not place an order.
        assertTrue(server.orders(phone).isEmpty())
    }

    @Test
    fun aWeChatPayRequestThatWeChatRefusesShowsTheError() {
        val phone = "13810100004"
        CheckoutFixture.signedInWithUploadedPhotos(phone)
        // WeChat counts as installed, but the served SDK refuses the request, as it does a request
        // that WeChat can't take.
        val wechat = GlobalContext.get().get<IWXAPI>()
        loadKoinModules(module(override = true) {
            single {
                // Every call except the install check goes on to the real instance. args is null
                // for methods without parameters, hence the empty-array fallback.
                Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
                    if (method.name == "isWXAppInstalled") true else method.invoke(wechat, *(args ?: arrayOf()))
                } as IWXAPI
            }
        })
        val activity = estimated(PaymentActivity.createIntent(context, CheckoutFixture.monthFirstDate, 0)).get()

        activity.findViewById<View>(R.id.payment_wechat_pay_button).performClick()
        // This dialog is the AppCompat AlertDialog, so it is found through ShadowDialog rather
        // than ShadowAlertDialog.
        Wait.until(clockStep = 1000, message = "the error") { ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals(context.getString(R.string.dialog_unknown_error_go_back_message),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun whenTheServerSaysPaidTheCompletedOrderScreenShowsTheOrder() {
        val phone = "13810100002"
        CheckoutFixture.signedInWithUploadedPhotos(phone)
        CheckoutFixture.installAlipay()
        // The controller is kept so that the test can pause and resume the activity later.
        val controller = estimated(PaymentActivity.createIntent(context, CheckoutFixture.monthFirstDate, 0))
        val activity = controller.get()

        val orderId = payByAlipay(controller, phone)
        // Asserting the result makes a false answer from markPaid fail here, not as a timeout in
        // the wait below.
        assertTrue(server.markPaid(orderId))
        // Pausing and resuming is the only step between marking the order paid and the activity
        // finishing. The wait relies on the resumed activity asking the server again.
        controller.pause().resume()
        Wait.until(clockStep = 1000, message = "the paid order") { activity.isFinishing }

        val result = shadowOf(activity).resultIntent
        assertEquals(orderId, result.getStringExtra("orderId"))
        // After a paid order the local cart is expected to be empty. The unpaid test checks the
        // opposite: its one line stays.
        assertTrue(AppDatabase.getInstance(context).shopItemCartDao().getAll().isEmpty())
        val photoPackId = result.getStringExtra("photoPackId")
        // The completed-order screen is built from the ids in the result intent, so the test
        // checks that those ids lead back to the order.
        val complete = Robolectric.buildActivity(OrderCompleteActivity::class.java,
            OrderCompleteActivity.createIntent(context, photoPackId, orderId)).setup().get()
        Wait.until(clockStep = 1000, message = "the order view") { complete.binding.orderView.visibility == View.VISIBLE }
        assertTrue(texts(complete.binding.recyclerView).any { it.contains(CheckoutFixture.address.detail!!) })
        // The share image is uploaded to S3 and its key given to the server for the pack.
        Wait.until(clockStep = 1000, message = "the share image on the pack") { server.photoPacks(phone).single().has("shareImageURL") }
        // The stored URL holds the bucket path. Everything after "/<bucket>/" is the object key,
        // so ".../<bucket>/share_image/x.jpg" gives "share_image/x.jpg", which is then read from
        // S3.
        val shareKey = server.photoPacks(phone).single()["shareImageURL"].asString.substringAfter("/${CheckoutFixture.PHOTO_BUCKET}/")
        assertTrue(shareKey.contains("share_image/"))
        assertTrue(server.s3Object(CheckoutFixture.PHOTO_BUCKET, shareKey)!!.isNotEmpty())

        complete.binding.orderImages.orderImageList.performClick()
        val images = shadowOf(complete).nextStartedActivity
        assertEquals(OrderImageActivity::class.java.name, images.component!!.className)
        assertEquals(photoPackId, images.getStringExtra("photoPackId"))
    }

    @Test
    fun aPaymentThatDoesNotCompleteLeavesTheOrderUnpaidAndTheCartKept() {
        val phone = "13810100003"
        CheckoutFixture.signedInWithAddress(phone)
        CheckoutFixture.inCart(ShopItemCartData("300001", "Photo mug", "White", BigDecimal("39"), 2))
        CheckoutFixture.installAlipay()
        // The shop flag makes checkout estimate the cart's goods rather than the month's photos.
        val intent = PaymentActivity.createIntent(context, CheckoutFixture.monthFirstDate, 0).putExtra("is_shop_activity", true)
        val controller = estimated(intent)
        val activity = controller.get()
        // Two mugs at 39 and their delivery at 8.
        assertEquals("86", activity.findViewById<TextView>(R.id.total_fee_text).text.toString())

        val orderId = payByAlipay(controller, phone)
        controller.pause().resume()
        // This wait alone raises its limit to 60 000 ms.
        Wait.until(clockStep = 1000, timeoutMillis = 60_000, message = "the unpaid order's error") { ShadowAlertDialog.getLatestDialog() != null }

        assertFalse(activity.isFinishing)
        assertEquals("UNPAID", server.order(orderId)!!["paymentStatus"].asString)
        // The cart still holds its single line, which has a quantity of two.
        assertEquals(1, AppDatabase.getInstance(context).shopItemCartDao().getAll().size)
    }

    /**
     * setup() takes the activity through create, start and resume. The total text stays empty
     * until the estimate arrives, so text in it marks the estimate as done. The controller is
     * returned for tests that need to drive the lifecycle.
     */
    private fun estimated(intent: Intent): ActivityController<PaymentActivity> {
        val controller = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup()
        val total = controller.get().findViewById<TextView>(R.id.total_fee_text)
        Wait.until(clockStep = 1000, message = "the estimate") { total.text.isNotEmpty() }
        return controller
    }

    /** Taps Alipay and waits until the SDK has answered; returns the order it placed. */
    private fun payByAlipay(controller: ActivityController<PaymentActivity>, phone: String): String {
        val activity = controller.get()
        activity.findViewById<View>(R.id.payment_alipay_button).performClick()
        // The provider is scoped to the activity, so it hands back the view model that the
        // activity already holds, not a new one.
        val checkout = ViewModelProvider(activity, GlobalContext.get().get<ViewModelFactory>()).get(CheckoutViewModel::class.java)
        // PROCESSING_ALIPAY is taken as the sign that the order exists and the SDK has answered.
        Wait.until(clockStep = 1000, message = "the Alipay answer") { checkout.paymentStatus == PaymentState.PROCESSING_ALIPAY }
        // This relies on the newest order coming last in the server's list for the phone.
        return server.orders(phone).last()["id"].asString
    }
}
