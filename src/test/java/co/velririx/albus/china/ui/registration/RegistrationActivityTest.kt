/*
 * Runs sign-up by SMS code against the test server, with a fresh `RegistrationActivity` built for
 * each test. The helpers find the step now on show as the last fragment in the fragment manager.
 * `sendPhoneNumber` moves from the phone step to the code step, and `enterCode` submits a code
 * there. `UserPrefs` is read from Koin to see whether a token was stored, while the server's
 * `smsCode` gives the code it sent, or null if it was never asked.
 */
package co.velririx.albus.china.ui.registration

import a.a.a.a.a.u.auth.AuthCodeFragment
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.address.viewmodel.PhoneNumberFragment
import app.auth.register.AuthMode
import app.session.UserPrefs
import app.sms.InvitationCodeFragment
import app.ui.binding.FormBinding
import co.velririx.albus.china.R
import co.velririx.albus.china.testing.TestServer
import co.velririx.albus.china.testing.Wait
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sign-up by SMS code, as the address step opens it for a signed-out user. */
@RunWith(RobolectricTestRunner::class)
class RegistrationActivityTest {

    private val server = TestServer.server
    private val prefs: UserPrefs get() = GlobalContext.get().get()
    /**
     * Field initialisers run for every test instance JUnit creates, so each test starts on a new
     * activity at the phone step.
     */
    private val activity: RegistrationActivity = Robolectric.buildActivity(
        RegistrationActivity::class.java,
        RegistrationActivity.createIntent(ApplicationProvider.getApplicationContext(), AuthMode.REGISTRATION)
    ).setup().get()

    /**
     * Returns null both when no fragment is shown and when the last one is of another type,
     * because of the safe cast.
     */
    private inline fun <reified T : Fragment> shown(): T? = activity.supportFragmentManager.fragments.lastOrNull() as? T

    /**
     * Valid only while the phone step is on show; on any other step `shown` returns null and `!!`
     * throws.
     */
    private val phoneForm: FormBinding
        get() = DataBindingUtil.getBinding<ViewDataBinding>(shown<PhoneNumberFragment>()!!.requireView()) as FormBinding

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /** Types the number on the first step, sends it and waits for the code step. */
    private fun sendPhoneNumber(phone: String) {
        phoneForm.phoneNumberEdit.setText(phone)
        // The send button is enabled only for a number the form accepts, so it is pressed only
        // after the check has passed.
        Wait.until("send button enabled", clockStep = 50) { phoneForm.sendButton.isEnabled }
        phoneForm.sendButton.performClick()
        Wait.until("the code step", clockStep = 50) { shown<AuthCodeFragment>() != null }
    }

    private fun enterCode(code: String) {
        activity.findViewById<EditText>(R.id.auth_code_edit).setText(code)
        Wait.until("submit enabled", clockStep = 50) { activity.findViewById<View>(R.id.auth_code_submit_button).isEnabled }
        click(R.id.auth_code_submit_button)
    }

    @Test
    fun aNewUserSignsUpWithTheSmsCode() {
        val phone = "15970070001"
        sendPhoneNumber(phone)
        // The resend button waits for the countdown to run out.
        assertTrue(activity.findViewById<TextView>(R.id.count_down_message).text.contains(Regex("5\\d|60")))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.auth_code_resend_button).visibility)
        enterCode(server.smsCode(phone)!!)
        Wait.until("the invitation step", clockStep = 50) { shown<InvitationCodeFragment>() != null }
        // The token is stored once the code is accepted, before the invitation step is finished or
        // skipped.
        assertTrue(prefs.hasAuthToken())

        // Skipping the invitation code ends sign-up with RESULT_OK, so the address step goes on.
        click(R.id.invitation_code_skip_button)
        Wait.until("finish", clockStep = 50) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aWrongCodeShowsAnErrorAndLeavesTheUserSignedOut() {
        val phone = "15970070002"
        sendPhoneNumber(phone)
        // The server's code plus one, wrapped at a million and padded to six digits: 123456 gives
        // 123457 and 999999 gives 000000, so the wrong code still has six digits and never
        // matches.
        val wrong = String.format("%06d", (server.smsCode(phone)!!.toInt() + 1) % 1_000_000)
        enterCode(wrong)
        Wait.until("the error", clockStep = 50) { ShadowToast.getTextOfLatestToast() != null }

        // The toast shows the server's refusal of the code.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("400"))
        assertFalse(prefs.hasAuthToken())
        // After a refusal the code step stays on show so the user can enter the code again.
        assertTrue(shown<Fragment>() is AuthCodeFragment)
    }

    @Test
    fun aPhoneNumberOtherThanElevenDigitsIsRefused() {
        // One number with ten digits and one with dashes; each must disable the send button.
        for (phone in listOf("1597007000", "159-7007-00")) {
            phoneForm.phoneNumberEdit.setText(phone)
            Wait.until("the check", clockStep = 50) { !phoneForm.sendButton.isEnabled }
        }
        // Even sent, the app refuses the number itself, before asking the server.
        phoneForm.sendButton.performClick()
        Wait.until("the error", clockStep = 50) { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("[159-7007-00]"))
        // A null code means the server was never asked to send one.
        assertNull(server.smsCode("159-7007-00"))
        assertTrue(shown<Fragment>() is PhoneNumberFragment)
    }
}
