/*
 * Follows a repeat order from a paid photo pack through the address step to checkout.
 * `ReOrderActivity` shows the past order's charge, confirms the repeat in a dialog and starts the
 * address step for a result, passing the pack's id. The test then does the address step's part
 * itself: it saves the address and builds the checkout intent from the extras that step would pass
 * on. The re-estimated total must equal the charge first shown.
 */
package co.velririx.albus.china.ui.reorder

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import co.velririx.albus.china.R
import co.velririx.albus.china.testing.CheckoutFixture
import co.velririx.albus.china.testing.Wait
import co.velririx.albus.china.ui.address.AddressActivity
import co.velririx.albus.china.ui.payment.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Ordering a past month's prints again. */
@RunWith(RobolectricTestRunner::class)
class ReOrderActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun orderingAgainGoesBackToTheAddressStepWithThePack() {
        // The fixture signs in and returns a pack that has already been paid for, so the screen
        // has a past order to show.
        val pack = CheckoutFixture.signedInWithPaidPhotoPack("13810100021")
        val activity = Robolectric.buildActivity(ReOrderActivity::class.java,
            ReOrderActivity.createIntent(context, CheckoutFixture.monthFirstDate, pack)).setup().get()
        // An adapter on the list means the past order has loaded.
        Wait.until(clockStep = 1000, message = "the past order") { activity.binding.recyclerView.adapter != null }
        // What the order charged: two prints beyond the eight free at 2, and their delivery at 10.
        assertEquals(context.getString(R.string.additional_order_price_format, "14"), activity.binding.bottomNavigation.titleText.text.toString())

        activity.findViewById<View>(R.id.additional_order).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Wait.until(clockStep = 1000, message = "the address step") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val address = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(AddressActivity::class.java.name, address.component!!.className)
        assertEquals(pack.id, address.getStringExtra("photoPackId"))
        // The `activity` extra tells the address step which screen opened it.
        assertEquals("ReOrderActivity", address.getStringExtra("activity"))

        // The address step saves the address and hands the pack on to checkout, which estimates
        // the pack's prints again.
        CheckoutFixture.saveAddress()
        // The pack id and the reorder flag make checkout estimate the pack's prints again, so the
        // expected total equals the earlier charge.
        val intent = PaymentActivity.createIntent(context, CheckoutFixture.monthFirstDate, 0)
            .putExtra("photoPackId", pack.id).putExtra("is_reorder_activity", true)
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        val total = payment.findViewById<TextView>(R.id.total_fee_text)
        Wait.until(clockStep = 1000, message = "the estimate") { total.text.isNotEmpty() }
        assertEquals("14", total.text.toString())
    }
}
