/*
 * Sends the store's install-referrer broadcast to the app and checks that the campaign value is
 * stored in the app's shared preferences.
 */
package co.velririx.albus.china.receive

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.util.AppUtils
import co.velririx.albus.china.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The install referrer the store broadcasts after installing the app. */
@RunWith(RobolectricTestRunner::class)
class AlbusReferrerReceiverTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun theReferrersAttributionIsRecorded() {
        context.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER")
            .setPackage(context.packageName)
            .putExtra("referrer", "utm_source%3Dwechat%26a%3Dspring_campaign"))
        // Idling the main looper delivers the broadcast to the receiver before the preferences are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // The preferences file is named after the app name, and the key comes from a string
        // resource.
        val preferences = context.getSharedPreferences(AppUtils.getAppName(context), Context.MODE_PRIVATE)
        assertEquals("spring_campaign", preferences.getString(context.getString(R.string.preferences_name_referrer), null))
    }
}
