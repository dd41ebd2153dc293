/*
 * Runs ReOrderActivity under Robolectric on a paid photo pack that CheckoutFixture prepares for
 * each test's own phone number. The tests cover going from the screen to the address step and on
 * to a PaymentActivity estimate, the prices listed for a pack ordered twice, a pack with no order,
 * and a pack fetched through a share intent once the session is reset. The remote and local
 * ApiService instances are looked up in Koin on each access. opened() starts the screen, waits for
 * its adapter and lays the list out tall enough that its rows exist as child views.
 */
package co.velririx.albus.china.ui.reorder

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.albus.domain.repository.ApiService
import app.helper.OrderMapper
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.Order
import co.velririx.albus.china.domain.model.PhotoPack
import co.velririx.albus.china.testing.CheckoutFixture
import co.velririx.albus.china.testing.Wait
import co.velririx.albus.china.testing.texts
import co.velririx.albus.china.ui.address.AddressActivity
import co.velririx.albus.china.ui.payment.PaymentActivity
import org.junit.Assert.assertEquals
import j.z.AppUtils
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Ordering a past month's prints again. */
@RunWith(RobolectricTestRunner::class)
class ReOrderActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val remote: ApiService get() = GlobalContext.get().get(named("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"))
    private val local: ApiService get() = GlobalContext.get().get(named("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"))

    @Test
    fun orderingAgainGoesBackToTheAddressStepWithThePack() {
        val pack = CheckoutFixture.signedInWithPaidPhotoPack("13810100021")
        val activity = Robolectric.buildActivity(ReOrderActivity::class.java,
            ReOrderActivity.createIntent(context, CheckoutFixture.monthFirstDate, pack)).setup().get()
        Wait.until(clockStep = 1000, message = "the past order") { activity.binding.recyclerView.adapter != null }
        // What the order charged: two prints beyond the eight free at 2, and their delivery at 10.
        assertEquals(context.getString(R.string.additional_order_price_format, "14"), activity.binding.bottomNavigation.titleText.text.toString())

        activity.findViewById<View>(R.id.additional_order).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The address step is started for a result, so it is read from the for-result queue rather
        // than through nextStartedActivity.
        Wait.until(clockStep = 1000, message = "the address step") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val address = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(AddressActivity::class.java.name, address.component!!.className)
        assertEquals(pack.id, address.getStringExtra("photoPackId"))
        assertEquals("ReOrderActivity", address.getStringExtra("activity"))

        // The address step saves the address and hands the pack on to checkout, which estimates
        // the pack's prints again.
        CheckoutFixture.saveAddress()
        val intent = PaymentActivity.createIntent(context, CheckoutFixture.monthFirstDate, 0)
            .putExtra("photoPackId", pack.id).putExtra("is_reorder_activity", true)
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        val total = payment.findViewById<TextView>(R.id.total_fee_text)
        Wait.until(clockStep = 1000, message = "the estimate") { total.text.isNotEmpty() }
        // This is the same 14 as the first order, since the pack's ten prints are estimated again.
        assertEquals("14", total.text.toString())
    }

    @Test
    fun eachOrderShowsItsOwnPricesAndAPackWithoutAnOrderOpens() {
        val pack = CheckoutFixture.signedInWithPaidPhotoPack("13810100022")
        // The pack ordered again, twelve prints this time; and last year's pack, uploaded by a
        // checkout that was left before paying.
        val orders = GlobalContext.get().get<OrderMapper>()
        // The block's last expression is the uploaded pack, so left is that pack. Saving a fresh
        // top summary locally lets the screen see both orders and the new pack.
        val left = runBlocking {
            val payment = remote.postPayment(Order(address = CheckoutFixture.address, photoPackId = pack.id, paymentType = 0,
                orderItems = listOf(orders.createOrderItem(false, 12, pack.year!!, pack.month!!))))
            // Marked paid, so it is listed as the pack's second order.
            CheckoutFixture.server.markPaid(payment.orderId!!)
            // A pack one year earlier, with no order placed for it.
            remote.uploadPhotoPack(PhotoPack(year = pack.year!! - 1, month = pack.month,
                photos = orders.toPhotos(AppUtils.getSelectGalleryList(context))))
                .also { local.saveTop(remote.fetchTopSummary()!!) }
        }
        // Returns the screen and the texts of all its laid-out rows, in row order.
        fun shown(photoPack: PhotoPack): Pair<ReOrderActivity, List<String>> {
            val activity = opened(ReOrderActivity.createIntent(context, CheckoutFixture.monthFirstDate, photoPack))
            val rows = activity.binding.recyclerView
            return activity to (0 until rows.childCount).flatMap { texts(rows.getChildAt(it)) }
        }
        // Each order's total and prints' price are its own: ten prints, then twelve.
        val texts = shown(pack).second.filter { it.isNotEmpty() }
        // Gives the text right after each occurrence of label, so [..., label, "¥14", ..., label,
        // "¥18"] yields ["¥14", "¥18"].
        fun after(label: String) = texts.indices.filter { texts[it] == label }.map { texts[it + 1] }
        // The full text list is the failure message, so a mismatch shows everything the rows held.
        assertEquals(texts.toString(), listOf("¥14", "¥18"), after("合计"))
        assertEquals(texts.toString(), listOf("¥4", "¥8"), after("照片冲印"))

        val (activity, leftTexts) = shown(left)
        // A pack that has no order shows a price of 0 in the bottom bar.
        assertEquals(leftTexts.toString(), context.getString(R.string.additional_order_price_format, "0"),
            activity.binding.bottomNavigation.titleText.text.toString())
    }

    @Test
    fun theShareLinkFetchesThePackWhenThePhoneHoldsNone() {
        val pack = CheckoutFixture.signedInWithPaidPhotoPack("13810100023")
        runBlocking {
            remote.postShareOn(pack.id!!, "${CheckoutFixture.PHOTO_BUCKET}/order-13810100023-0.jpg")
            // The user's record is refreshed and the session reset, so the phone holds no pack and
            // the share intent must fetch it.
            local.updateMe(remote.fetchMeDetails()!!)
            local.resetSession()
        }
        val activity = opened(ReOrderActivity.createShareIntent(
            context, CheckoutFixture.monthFirstDate, arrayListOf("%d%02d".format(pack.year, pack.month))))

        activity.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.share_view).performClick()
        Wait.until(clockStep = 1000, message = "the share dialog") {
            activity.supportFragmentManager.findFragmentByTag("share_dialog") != null
        }
    }

    /** The re-order screen started with [intent], once its list shows, laid out on a tall screen. */
    private fun opened(intent: Intent): ReOrderActivity {
        val activity = Robolectric.buildActivity(ReOrderActivity::class.java, intent).setup().get()
        val rows = activity.binding.recyclerView
        Wait.until(clockStep = 1000, message = "the pack's orders") { rows.adapter != null }
        // measure(0, 0) and a layout of 1080 by 10000 make the RecyclerView create child views for
        // its rows. Without them childCount is 0 and findViewHolderForAdapterPosition returns
        // null.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 10000)
        return activity
    }
}
