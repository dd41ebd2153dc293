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

/** The debug screen's log-out: the local database and the session token are gone. */
@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun logOutClearsTheDatabaseAndTheToken() {
        CheckoutFixture.signedInWithAddress("13700001201")
        val prefs = GlobalContext.get().get<UserPrefs>()
        val database = AppDatabase.getInstance(context)
        assertTrue(prefs.hasAuthToken())
        assertNotNull(database.addressDao().getAddress())
        assertNotNull(database.serviceStatusDao().getStatus())

        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        activity.binding.debugLogout.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(prefs.hasAuthToken())
        assertNull(database.addressDao().getAddress())
        assertNull(database.serviceStatusDao().getStatus())
    }
}
