/*
 * Runs the main screen so it passes the signed-in user to the chat SDK, then opens the chat from
 * the image-select screen's small-photo warning. It checks the chat title and the user fields
 * sent. The order matters: the test must wait for the main screen to publish the user info before
 * it triggers the warning, because the fields are later read from that same info.
 */
package app.helper

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import co.velririx.albus.china.R
import co.velririx.albus.china.testing.CheckoutFixture
import co.velririx.albus.china.testing.Wait
import co.velririx.albus.china.ui.image.ImageSelectActivity
import co.velririx.albus.china.ui.main.MainActivity
import com.google.gson.JsonParser
import com.qiyukf.unicorn.api.Unicorn
import j.z.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The customer-service chat: the main screen hands the signed-in user to the chat SDK, and the
 * small-photo warning opens the chat with it.
 */
@RunWith(RobolectricTestRunner::class)
class SupportChatTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun openingTheChatFromTheSmallPhotoWarningCarriesTheUsersInfo() {
        val phone = "13700001204"
        // The fixture signs in with this phone number and prepares one uploaded photo for the
        // month.
        CheckoutFixture.signedInWithUploadedPhotos(phone, 1)
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, CheckoutFixture.monthFirstDate)).setup()
        // The SDK's user info is filled in asynchronously, so the test advances the clock one
        // second at a time until the data contains the phone number.
        Wait.until(clockStep = 1000, message = "the user's info") { Unicorn.getUserInfo()?.data?.contains(phone) == true }

        // The month's photo, cropped to 64 x 48, comes back from its preview.
        val images = Robolectric.buildActivity(ImageSelectActivity::class.java,
            ImageSelectActivity.createIntent(app, CheckoutFixture.monthFirstDate, true, false)).setup().get()
        // A preview result for the first file is returned to the activity; the warning dialog
        // comes from this, and its positive button opens the chat.
        images.onActivityResult(ImageSelectActivity.IMAGE_SELECT_ACTIVITY_IMAGE_PREVIEW, Activity.RESULT_OK,
            Intent().putExtra("filePosition", 0))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals(app.getString(R.string.app_name), Unicorn.getLastOpenedTitle())
        val me = AppUtils.getMe(app)!!
        val info = Unicorn.getUserInfo()
        assertEquals(me.id, info.userId)
        // The user data is a JSON array of key and value objects, turned into a map; if a key
        // repeats, the last value wins.
        val entries = JsonParser.parseString(info.data).asJsonArray.associate {
            it.asJsonObject["key"].asString to it.asJsonObject["value"].asString
        }
        assertEquals(phone, entries["mobile_phone"])
        assertEquals(me.id, entries["user_id"])
    }
}
