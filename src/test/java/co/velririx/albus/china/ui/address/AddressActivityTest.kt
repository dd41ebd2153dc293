/*
 * Tests the address form against the running test server. The three cases cover picking the area
 * in SelectAddressActivity, checks made on the device before any navigation, and prefilling from
 * the server's last paid order. Activities are built by hand, and results are passed between them
 * with receiveResult. The next screen depends on the user: signed out goes to registration, a user
 * without a paid order to the recommended offer, and a paying customer to payment.
 */
package co.velririx.albus.china.ui.address

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.address.edit.AddressPageFragment
import app.address.holder.ProvinceDataHolder
import app.albus.domain.repository.ApiService
import co.velririx.albus.china.R
import co.velririx.albus.china.data.database.AppDatabase
import co.velririx.albus.china.domain.model.Address
import co.velririx.albus.china.domain.model.Order
import co.velririx.albus.china.domain.model.address.City
import co.velririx.albus.china.domain.model.address.CityType
import co.velririx.albus.china.domain.model.address.District
import co.velririx.albus.china.domain.model.address.Province
import co.velririx.albus.china.domain.model.address.ProvinceType
import co.velririx.albus.china.testing.TestServer
import co.velririx.albus.china.testing.Wait
import co.velririx.albus.china.ui.payment.PaymentActivity
import co.velririx.albus.china.ui.recommended.RecommendedActivity
import co.velririx.albus.china.ui.registration.RegistrationActivity
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Each test signs in with its own phone number because the server keeps its users and orders for
 * the whole JVM.
 */
@RunWith(RobolectricTestRunner::class)
class AddressActivityTest {

    /** Opens the form and waits until it is ready for input: the fields stay disabled while the last address loads. */
    private fun openForm(): AddressActivity = Robolectric.buildActivity(AddressActivity::class.java).setup().get().also { form ->
        Wait.until { form.field(R.id.consignee_layout).editText!!.isEnabled }
    }

    private fun AddressActivity.field(id: Int) = findViewById<TextInputLayout>(id)

    private fun AddressActivity.text(id: Int) = field(id).editText!!.text.toString()

    /**
     * setText fires the field's text listeners; the second test relies on this to clear the
     * consignee error.
     */
    private fun AddressActivity.fill(id: Int, text: String) = field(id).editText!!.setText(text)

    private fun AddressActivity.save() = findViewById<View>(R.id.next).performClick()

    /** The screen the form went on to, once it has gone on. */
    private fun AddressActivity.nextScreen(): String {
        // peek leaves the intent queued and the next line takes it, so a second call waits for a
        // new start.
        Wait.until { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity.component!!.className
    }

    /** Clicks the row of the address page now on top that shows [label]. */
    private fun SelectAddressActivity.pick(label: String) {
        // last, because each picked level adds a page above the one before.
        val page = supportFragmentManager.fragments.last { it is AddressPageFragment }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // indexOfFirst gives -1 for a missing label; no holder then exists and the wait below
        // fails the test.
        val position = (list.adapter as AddressPageFragment.AddressListAdapter).items!!.indexOfFirst { it.label == label }
        // Scrolling first makes the list bind the row; rows off screen have no holder to click.
        list.scrollToPosition(position)
        Wait.until { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // An always-true condition still idles the looper once, running what the click posted.
        Wait.until { true }
    }

    @Test
    fun signedInUserFillsTheFormPicksTheAreaAndGoesOnToTheFirstOrderOffer() {
        TestServer.signIn("13900000901")
        val activity = openForm()
        activity.fill(R.id.consignee_layout, "Li Lei")
        activity.fill(R.id.phone_number_layout, "13900000901")

        activity.field(R.id.address_layout).editText!!.performClick()
        // The intent is taken once and used twice: to launch the picker and as the request matched
        // by receiveResult.
        val pickerIntent = shadowOf(activity).nextStartedActivity
        val picker = Robolectric.buildActivity(SelectAddressActivity::class.java, pickerIntent).setup().get()
        picker.pick("广东省")
        picker.pick("珠海市")
        picker.pick("香洲区")
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The picker's result goes back to the form as if the picker had finished on a phone.
        shadowOf(activity).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // Province, city and district are joined without separators.
        assertEquals("广东省珠海市香洲区", activity.text(R.id.address_layout))

        activity.fill(R.id.address_detail_layout, "Renmin Road 1")
        activity.save()

        // The user has no paid order yet, so the server offers the first-order album.
        assertEquals(RecommendedActivity::class.java.name, activity.nextScreen())
        // The address is kept on the device; it goes to the server with the order.
        val saved = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).addressDao().getAddress()!!
        assertEquals(listOf("Li Lei", "13900000901", "广东省", "珠海市", "香洲区", "Renmin Road 1"),
            listOf(saved.consignee, saved.phoneNumber, saved.province, saved.city, saved.district, saved.detail))
    }

    @Test
    fun anEmptyConsigneeShowsTheFormErrorAndASignedOutUserIsSentToRegistration() {
        // No sign-in here, so the valid save later must lead to registration.
        val activity = openForm()
        activity.fill(R.id.phone_number_layout, "13900000902")
        // The area is built by hand and returned under the key "addressHolder", in place of a run
        // through the picker.
        val zhuhai = City(440400, "珠海市", emptyList(), CityType.NORMAL)
        val area = ProvinceDataHolder(Province(440000, "广东省", listOf(zhuhai), ProvinceType.COMPATIBLE), zhuhai, District(440402, "香洲区"))
        activity.field(R.id.address_layout).editText!!.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("addressHolder", area))
        activity.fill(R.id.address_detail_layout, "Renmin Road 2")

        activity.save()
        // Idles the looper so anything posted by the click runs before the checks.
        Wait.until { true }
        assertEquals(activity.getString(R.string.error_no_name), activity.field(R.id.consignee_layout).error)
        // Only the consignee field shows an error; the other filled fields show none.
        assertEquals(listOf(null, null, null), listOf(R.id.phone_number_layout, R.id.address_layout, R.id.address_detail_layout).map { activity.field(it).error })
        assertNull(shadowOf(activity).peekNextStartedActivity())

        activity.fill(R.id.consignee_layout, "Han Meimei")
        // Typing a name clears the error at once, before any new save.
        assertNull(activity.field(R.id.consignee_layout).error)
        activity.save()
        assertEquals(RegistrationActivity::class.java.name, activity.nextScreen())
    }

    @Test
    fun theLastAddressComesFromTheServerAndAPaidCustomerGoesStraightToPayment() {
        TestServer.signIn("13900000903")
        val sent = Address(province = "浙江省", city = "杭州市", district = "西湖区", detail = "Longjing Road 3",
            phoneNumber = "13900000903", consignee = "Wang Fang")
        val api = GlobalContext.get().get<ApiService>(named("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"))
        // A payment posted through the remote repository and then marked paid makes this user a
        // paying customer, with the sent address on the order.
        val orderId = runBlocking { api.postPayment(Order(address = sent, orderItems = emptyList(), paymentType = 1)) }.orderId!!
        TestServer.server.markPaid(orderId)
        // With the local copy gone, the form can only get the address from the server.
        AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).addressDao().deleteAll()

        val activity = openForm()
        // The area field shows the detail appended to the area; the detail field shows the detail
        // alone.
        assertEquals(listOf("Wang Fang", "13900000903", "浙江省杭州市西湖区Longjing Road 3", "Longjing Road 3"),
            listOf(R.id.consignee_layout, R.id.phone_number_layout, R.id.address_layout, R.id.address_detail_layout).map { activity.text(it) })

        // Saved as it came, without opening the picker; a paid order leaves no first-order offer.
        activity.save()
        assertEquals(PaymentActivity::class.java.name, activity.nextScreen())
    }
}
