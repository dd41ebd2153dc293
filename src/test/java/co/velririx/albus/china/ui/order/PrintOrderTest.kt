/*
 * Walks one paid print order through the main, image select, address, recommended and payment
 * screens. It then checks the completed order, its prices, the generated share and jacket images,
 * and the order image list. open builds each next screen from the intent its predecessor started
 * for a result, and stops the predecessor behind it. returnResult later unwinds that stack in
 * reverse, handing back each finished screen's result in the lifecycle order that Android uses for
 * the app's target SDK. The checkout fixture supplies the signed-in user with uploaded photos, the
 * address, the month's first date, Alipay and the server, which the test marks as paid directly.
 */
package co.velririx.albus.china.ui.order

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.chat.state.ViewModelFactory
import app.payment.PaymentState
import app.payment.ui.CheckoutViewModel
import app.address.holder.ProvinceDataHolder
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.address.City
import co.velririx.albus.china.domain.model.address.CityType
import co.velririx.albus.china.domain.model.address.District
import co.velririx.albus.china.domain.model.address.Province
import co.velririx.albus.china.domain.model.address.ProvinceType
import co.velririx.albus.china.testing.CheckoutFixture
import co.velririx.albus.china.testing.CheckoutFixture.server
import co.velririx.albus.china.testing.Wait
import co.velririx.albus.china.testing.texts
import co.velririx.albus.china.ui.address.AddressActivity
import co.velririx.albus.china.ui.image.ImageSelectActivity
import co.velririx.albus.china.ui.image.OrderImageActivity
import co.velririx.albus.china.ui.main.MainActivity
import co.velririx.albus.china.ui.payment.PaymentActivity
import co.velririx.albus.china.ui.recommended.RecommendedActivity
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The month's print order through the screens, from image select to the completed order, with each
 * result handed back as Android hands it for the app's target.
 */
@RunWith(RobolectricTestRunner::class)
class PrintOrderTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Opens the screen that [from] started for its result, with [from] stopped behind it. */
    private fun <T : Activity> open(from: ActivityController<*>, type: Class<T>): Pair<ActivityController<T>, Intent> {
        // The start may be posted, so the test polls for the intent before taking it.
        Wait.until("${type.simpleName} to start", clockStep = 100) { shadowOf(from.get()).peekNextStartedActivityForResult() != null }
        // Taking the intent consumes it, so each open call sees only the screen started next.
        val intent = shadowOf(from.get()).nextStartedActivityForResult.intent
        assertEquals(type.name, intent.component!!.className)
        // Pause, then create the new screen, then stop: the lifecycle order when one activity
        // starts another over it.
        from.pause()
        val opened = Robolectric.buildActivity(type, intent).setup()
        from.stop()
        return opened to intent
    }

    /**
     * Hands the result of [from], once it finishes, to [to] as Android does for the app's target:
     * to [to] still stopped, and only then starts [to] again, unless it finished on that result;
     * an app that targets SDK 32 or later has [to] started before its result instead.
     */
    private fun returnResult(from: ActivityController<*>, to: ActivityController<*>, request: Intent) {
        // Waits for finish() on the departing screen, by which point its result code and intent
        // are set.
        Wait.until("${from.get().javaClass.simpleName} to finish", clockStep = 1000) { from.get().isFinishing }
        from.pause()
        // Build.VERSION_CODES.S is 31, so a target of 32 or more takes the started-first path.
        val startedFirst = app.applicationInfo.targetSdkVersion > Build.VERSION_CODES.S
        if (startedFirst) to.restart()
        // The request intent identifies which startActivityForResult call this result answers.
        shadowOf(to.get()).receiveResult(request, shadowOf(from.get()).resultCode, shadowOf(from.get()).resultIntent)
        // A screen that finishes on its result is neither restarted nor resumed; otherwise it
        // resumes, and on the older path it is restarted first.
        if (!to.get().isFinishing) (if (startedFirst) to else to.restart()).resume()
        // The finished screen is stopped and destroyed only after the screen beneath it has come
        // back.
        from.stop().destroy()
    }

    @Test
    fun thePaidPrintOrderEndsOnItsCompletedOrder() {
        val phone = "13810100031"
        // Both storage permissions are granted up front, so no permission dialog interrupts the
        // flow.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Picasso's provider is set up by hand, because Robolectric creates no content providers
        // on its own.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        CheckoutFixture.signedInWithUploadedPhotos(phone)
        CheckoutFixture.installAlipay()

        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, CheckoutFixture.monthFirstDate)).setup()
        main.get().findViewById<View>(R.id.main_fab).performClick()
        val (imageSelect, imageSelectRequest) = open(main, ImageSelectActivity::class.java)
        // Next raises a confirmation dialog, which is accepted before the address screen is
        // opened.
        imageSelect.get().findViewById<View>(R.id.next).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // A first order's address is filled in by hand, its area from the area picker; a first
        // order is offered the album.
        val (address, addressRequest) = open(imageSelect, AddressActivity::class.java)
        val form = address.get()
        // Each form field is the EditText inside its TextInputLayout.
        fun field(id: Int) = form.findViewById<TextInputLayout>(id).editText!!
        // The fields stay disabled until the form has loaded.
        Wait.until("the form") { field(R.id.consignee_layout).isEnabled }
        val sent = CheckoutFixture.address
        field(R.id.consignee_layout).setText(sent.consignee)
        field(R.id.phone_number_layout).setText(sent.phoneNumber)
        field(R.id.address_detail_layout).setText(sent.detail)
        // Tapping the area field starts the area picker for a result; its answer is handed back
        // directly below instead of by driving the picker.
        field(R.id.address_layout).performClick()
        val city = City(310100, sent.city!!, emptyList(), CityType.NORMAL)
        // The area is built from the fixture's names, so the order's address matches what the
        // completed order is later checked for.
        val area = ProvinceDataHolder(Province(310000, sent.province!!, listOf(city), ProvinceType.COMPATIBLE), city, District(310115, sent.district!!))
        // The picker's intent is consumed and answered with the holder under the addressHolder
        // extra.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("addressHolder", area))
        form.findViewById<View>(R.id.next).performClick()
        val (recommended, recommendedRequest) = open(address, RecommendedActivity::class.java)
        // The offer's root layout becomes visible only after its data has loaded.
        Wait.until("the offer", clockStep = 1000) { recommended.get().binding.rootLayout.visibility == View.VISIBLE }
        recommended.get().findViewById<View>(R.id.next).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Paid by Alipay; the server says paid once the payment provider has called it.
        val (payment, paymentRequest) = open(recommended, PaymentActivity::class.java)
        val total = payment.get().findViewById<TextView>(R.id.total_fee_text)
        // The total is shown once the estimate has come back, and payment starts only after that.
        Wait.until("the estimate", clockStep = 1000) { total.text.isNotEmpty() }
        payment.get().findViewById<View>(R.id.payment_alipay_button).performClick()
        // With the payment screen as owner, the provider returns the CheckoutViewModel that the
        // screen already holds, so its state can be read here.
        val checkout = ViewModelProvider(payment.get(), GlobalContext.get().get<ViewModelFactory>()).get(CheckoutViewModel::class.java)
        Wait.until("the Alipay answer", clockStep = 1000) { checkout.paymentStatus == PaymentState.PROCESSING_ALIPAY }
        // single() also checks that exactly one order exists for this user.
        val orderId = server.orders(phone).single()["id"].asString
        assertTrue(server.markPaid(orderId))
        // Pausing and resuming the payment screen mimics the return from Alipay, after which the
        // screen is expected to see the paid state and finish.
        payment.pause().resume()

        // Results are handed back from the top down, each screen to the one that opened it,
        // together with the request intent that opened it.
        returnResult(payment, recommended, paymentRequest)
        returnResult(recommended, address, recommendedRequest)
        returnResult(address, imageSelect, addressRequest)
        returnResult(imageSelect, main, imageSelectRequest)

        // The main screen opens the completed order, which shows the order and makes its images.
        Wait.until("the completed order", clockStep = 100) { shadowOf(main.get()).peekNextStartedActivity() != null }
        // The completed-order intent is consumed from the main screen and built as its own
        // activity.
        val complete = Robolectric.buildActivity(OrderCompleteActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        Wait.until("the order view", clockStep = 1000) { complete.binding.orderView.visibility == View.VISIBLE }
        // texts collects the shown strings in order, so a label's value is the first non-empty
        // text after it.
        val shown = texts(complete.binding.recyclerView)
        assertTrue(shown.toString(), shown.any { it.contains(CheckoutFixture.address.detail!!) })
        // Ten prints without white border, eight of them free, at ¥2 each, and their delivery fee.
        for ((label, price) in listOf("合计" to "¥4", "照片冲印" to "¥4", "运费" to "¥10")) {
            // Compares each price with the first non-empty text that follows its label.
            assertEquals(shown.toString(), price, shown.drop(shown.indexOf(label) + 1).first { it.isNotEmpty() })
        }
        // Both images are made after the order screen appears, so both fields are polled for on
        // the server's pack.
        Wait.until("the share and jacket images", clockStep = 1000) {
            server.photoPacks(phone).single().let { it.has("shareImageURL") && it.has("jacketImageURL") }
        }
        for (image in listOf("shareImageURL", "jacketImageURL")) {
            // The object key is whatever follows the photo bucket in the URL.
            val key = server.photoPacks(phone).single()[image].asString.substringAfter("/${CheckoutFixture.PHOTO_BUCKET}/")
            assertTrue(image, server.s3Object(CheckoutFixture.PHOTO_BUCKET, key)!!.isNotEmpty())
        }

        // The share button shares the pack's share image; the photos button lists the order's
        // photos from the Top that the main screen stored on the order's return.
        complete.binding.shareImageView.performClick()
        Wait.until("the share dialog", clockStep = 100) { complete.supportFragmentManager.findFragmentByTag("share_dialog") != null }
        assertNull(ShadowToast.getLatestToast())
        // One item on the main list shows that the stored Top is in place before the photos button
        // is used.
        Wait.until("the new month on the main screen", clockStep = 1000) { main.get().findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount == 1 }
        Thread.sleep(500) // a tap within half a second of the last one is ignored
        complete.binding.orderImages.orderImageList.performClick()
        val images = Robolectric.buildActivity(OrderImageActivity::class.java, shadowOf(complete).nextStartedActivity).setup().get()
        // One row per printed photo: the order's ten prints.
        assertEquals(10, images.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
