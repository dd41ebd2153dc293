/*
 * Walks the first-order offer from its suggestion card to checkout. The test picks the album
 * suggestion, confirms the colour in the goods dialog and waits for the activity to record its
 * `selectedType`. It then takes the intent the activity started for a result and builds
 * `PaymentActivity` from that intent. Only the extras that intent carries can bring the album into
 * the payment, so the total and the album line check that hand-over.
 */
package co.velririx.albus.china.ui.recommended

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.campaign.GoodsSelectDialog
import co.velririx.albus.china.R
import co.velririx.albus.china.testing.CheckoutFixture
import co.velririx.albus.china.testing.Wait
import co.velririx.albus.china.ui.payment.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first-order offer between the address step and checkout. */
@RunWith(RobolectricTestRunner::class)
class RecommendedActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun theFirstOrderOfferAddsItsAlbumToThePayment() {
        CheckoutFixture.signedInWithUploadedPhotos("13810100011")
        val activity = Robolectric.buildActivity(RecommendedActivity::class.java,
            RecommendedActivity.createIntent(context, CheckoutFixture.monthFirstDate, 0)).setup().get()
        // The offer's layout stays hidden until its data has loaded, so waiting for it to be
        // visible means the suggestions can be tapped.
        Wait.until(clockStep = 1000, message = "the offer") { activity.binding.rootLayout.visibility == View.VISIBLE }

        activity.binding.albumSuggestion.rootLayout.performClick()
        // The dialog is found by the tag it is shown under; it is shown asynchronously, so the
        // test waits for it before casting.
        Wait.until(clockStep = 1000, message = "the colours") { activity.supportFragmentManager.findFragmentByTag("fragment_goods_select") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("fragment_goods_select") as GoodsSelectDialog
        // Confirming with no change takes the dialog's default colour.
        dialog.dialog!!.findViewById<View>(R.id.done).performClick()
        Wait.until(clockStep = 1000, message = "the chosen album") { activity.selectedType != null }
        activity.findViewById<View>(R.id.next).performClick()

        // Next starts checkout for a result, so the intent is read from the started-for-result
        // list and not from the plain started list.
        val next = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PaymentActivity::class.java.name, next.component!!.className)
        // The payment screen is built from the very intent the offer sent, so the album reaches it
        // only through that intent's extras.
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, next).setup().get()
        val total = payment.findViewById<TextView>(R.id.total_fee_text)
        Wait.until(clockStep = 1000, message = "the estimate") { total.text.isNotEmpty() }
        // Two extra prints at 2, their delivery at 10 and the album at the campaign price of 9.
        assertEquals("23", total.text.toString())
        // The album line names the colour the dialog confirmed.
        assertTrue(payment.findViewById<TextView>(R.id.print_album).text.contains("象牙白"))
    }
}
