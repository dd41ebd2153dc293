/*
 * Drives two controls of DebugActivity through its binding. Log-out is checked against the token
 * in UserPrefs and against the address and service-status tables. The date warp runs a date
 * dialog, then a time dialog, and its effect is read back through AppUtils.getServerTimeMillis.
 */
package co.velririx.albus.china.ui.debug

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.session.UserPrefs
import co.velririx.albus.china.data.database.AppDatabase
import co.velririx.albus.china.testing.CheckoutFixture
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import app.util.AppUtils
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The debug screen: log-out clears the local data; the date warp moves the app's clock. */
@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun logOutClearsTheDatabaseAndTheToken() {
        // The fixture fills the token and both tables, so the checks before log-out prove there is
        // something to clear.
        CheckoutFixture.signedInWithAddress("13700001201")
        val prefs = GlobalContext.get().get<UserPrefs>()
        val database = AppDatabase.getInstance(context)
        assertTrue(prefs.hasAuthToken())
        assertNotNull(database.addressDao().getAddress())
        assertNotNull(database.serviceStatusDao().getStatus())

        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        activity.binding.debugLogout.performClick()
        // Idling runs anything the click posted before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(prefs.hasAuthToken())
        assertNull(database.addressDao().getAddress())
        assertNull(database.serviceStatusDao().getStatus())
    }

    @Test
    fun theDateWarpMovesTheAppsClockToThePickedDateAndTime() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        try {
            activity.binding.debugWarp.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The cast fails the test if the click showed no dialog or one of another kind.
            val date = ShadowDialog.getLatestDialog() as DatePickerDialog
            date.updateDate(2025, Calendar.MARCH, 15)
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The time dialog opens only after the date is confirmed, so it is now the latest
            // dialog.
            val time = ShadowDialog.getLatestDialog() as TimePickerDialog
            time.updateTime(10, 30)
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            // Read in the default time zone, the same one the dialogs used.
            val now = Calendar.getInstance().apply { timeInMillis = AppUtils.getServerTimeMillis() }
            assertEquals(listOf(2025, Calendar.MARCH, 15, 10, 30),
                listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DATE, Calendar.HOUR_OF_DAY, Calendar.MINUTE).map { now.get(it) })
        } finally {
            // timeOffsetMillis is a static that outlives the test, so it is reset even when an
            // assertion fails; otherwise later tests in this JVM would see the warped clock.
            AppUtils.timeOffsetMillis = 0
        }
    }
}
