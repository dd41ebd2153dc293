/*
 * Drives the invitation-code screen against the test server. One test sends a real inviter's code
 * and checks that the server records it and that the screen finishes with RESULT_OK. The other
 * checks that blank input disables sending, and that an unknown code shows the server's error
 * without finishing the screen. The helpers sign the user in before the activity is built, reach
 * the input field through the last fragment's data binding, and wait for the send button to enable
 * before clicking it.
 */
package co.velririx.albus.china.ui.invitation

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.InvitationCodeBaseBinding
import co.velririx.albus.china.R
import co.velririx.albus.china.data.AlbusApi
import co.velririx.albus.china.testing.TestServer
import co.velririx.albus.china.testing.Wait
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A signed-in user enters a friend's invitation code. */
@RunWith(RobolectricTestRunner::class)
class InvitationCodeActivityTest {

    private val server = TestServer.server

    /** Signs [phone] in as the user of the app, and opens the invitation-code screen. */
    private fun start(phone: String): InvitationCodeActivity {
        TestServer.signIn(phone)
        return Robolectric.buildActivity(InvitationCodeActivity::class.java).setup().get()
    }

    /**
     * The field is read from the binding of the last added fragment's view; the cast fails if that
     * binding is not an InvitationCodeBaseBinding.
     */
    private fun InvitationCodeActivity.input(): EditText =
        (DataBindingUtil.getBinding<ViewDataBinding>(supportFragmentManager.fragments.last().requireView())
            as InvitationCodeBaseBinding).mInputEditText

    private fun InvitationCodeActivity.send(code: String) {
        input().setText(code)
        // Waits for the button to enable after the text is set, since a click on a disabled button
        // does nothing.
        Wait.until("send enabled", clockStep = 50) { findViewById<View>(R.id.invitation_code_send_button).isEnabled }
        findViewById<View>(R.id.invitation_code_send_button).performClick()
    }

    @Test
    fun theInvitationCodeIsSent() {
        // The inviter's token is used directly to fetch its own code; the sign-in inside start
        // then makes the invitee the app's user.
        val inviterToken = TestServer.signIn("15970070011")
        val code = runBlocking { GlobalContext.get().get<AlbusApi>().getMe("Bearer $inviterToken") }.invitationCode
        val activity = start("15970070012")

        activity.send(code)
        Wait.until("finish", clockStep = 50) { activity.isFinishing }

        // The server holds the inviter's code against the invitee's account.
        assertEquals(code, server.invitedBy("15970070012"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aBlankOrUnknownCodeIsNotTaken() {
        val activity = start("15970070013")
        val send = activity.findViewById<View>(R.id.invitation_code_send_button)
        // Three spaces count as blank: whitespace-only text leaves the button disabled.
        activity.input().setText("   ")
        Wait.until("send disabled", clockStep = 50) { !send.isEnabled }

        // The server's message shows under the field, and the screen stays.
        activity.send("NOSUCH")
        val layout = activity.findViewById<TextInputLayout>(R.id.invitation_code_layout)
        Wait.until("the error", clockStep = 50) { layout.error != null }
        assertEquals("没有人使用这个邀请码", layout.error)
        // No inviter is recorded for the invitee, and the screen stays open.
        assertNull(server.invitedBy("15970070013"))
        assertFalse(activity.isFinishing)
    }
}
