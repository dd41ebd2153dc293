/*
 * Runs the app's launch from `SplashActivity` and follows it to the screen it opens. The splash
 * fetches the service status and the previous month's card from the test server and stores both on
 * the device. With the walk-through still needed it opens `WalkThroughActivity`; otherwise it
 * opens `MainActivity`, which receives a deep link's host and query. `launch` builds each next
 * activity from the intent the splash started, so the extras reach it as on a phone. Missing
 * network and a missing card end in dialogs, one to reload and one that closes the app.
 */
package co.velririx.albus.china.ui.splash

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.session.UserPrefs
import app.util.AppUtils
import app.util.FileStorage
import co.velririx.albus.china.R
import co.velririx.albus.china.testing.TestServer
import co.velririx.albus.china.testing.Wait
import co.velririx.albus.china.ui.main.MainActivity
import co.velririx.albus.china.ui.reorder.ReOrderActivity
import co.velririx.albus.china.ui.walkthrough.WalkThroughActivity
import co.velririx.albus.china.ui.web.WebViewActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.concurrent.TimeUnit
import stubs.server.AlbusServer

/**
 * The launch as the phone runs it: the splash loads the service status and the month's card from
 * the server stand-in, then opens the walk-through or the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Reading the server here makes it exist before any splash asks it for data.
        TestServer.server
    }

    @Test
    fun theFirstLaunchShowsTheWalkThroughItsLinksAndThenTheMainScreen() {
        val walkThrough = launch(splashWith(null)) as WalkThroughActivity
        // The splash stored the server's service status and this month's card.
        assertEquals(AlbusServer.FREE_PRINTS, j.z.AppUtils.getServiceStatus(context)!!.defaultFreePrints)
        // The card is named after the month before the current one, taken from its first moment.
        val month = Calendar.getInstance().apply { timeInMillis = AppUtils.getPreviousMonthStartMillis() }
        // `Calendar.MONTH` counts from 0, so January gives 0 and the name gets 1.
        val card = context.getString(R.string.month_file_name, month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1)
        // The stored card must match the server's object byte for byte.
        assertArrayEquals(
            TestServer.server.s3Object(AlbusServer.ASSETS_BUCKET, AlbusServer.MONTHLY_CARD_PREFIX + card),
            FileStorage.getMonthlySmallFile(context, card).readBytes()
        )
        val binding = walkThrough.binding
        // Each page's illustration is drawn at a size that shows, not as a line.
        assertTrue(walkThrough.findViewById<View>(R.id.walk_through_item_bottom).width > 100)
        // The bottom bar's links open the terms and the privacy policy in the web screen.
        for ((link, url) in listOf(binding.subtitleText to R.string.url_terms, binding.titleText to R.string.url_privacy_policy)) {
            link.performClick()
            val page = shadowOf(walkThrough).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals(context.getString(url), page.getStringExtra("url"))
        }
        // Swiped to the last page, the start button shows.
        assertEquals(View.GONE, binding.startButton.visibility)
        // Page index 3 is the last page; the start button's visibility follows the pager's page.
        binding.pager.currentItem = 3
        assertEquals(View.VISIBLE, binding.startButton.visibility)

        binding.startButton.performClick()
        val main = shadowOf(walkThrough).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The walk-through finishes once main starts, so Back does not return to it.
        assertTrue(walkThrough.isFinishing)

        // Once the start button has been used, a second launch skips the walk-through and goes
        // straight to main.
        assertTrue(launch(splashWith(null)) is MainActivity)
    }

    @Test
    fun aDeepLinkHandsItsHostAndQueryToTheMainScreen() {
        // With the walk-through marked done, the splash opens main directly and passes the link
        // on.
        walkThroughDone()
        // Both the custom scheme and the web link must give the same host and query to main.
        for (link in listOf("albus://share?yearAndMonth=202611", "https://deeplink.example/share?yearAndMonth=202611")) {
            val main = launch(splashWith(Uri.parse(link))) as MainActivity
            assertEquals("share", main.intent.getStringExtra("scheme"))
            // The query's values arrive as a list, in this case the single year-and-month value.
            assertEquals(arrayListOf("202611"), main.intent.getStringArrayListExtra("query_parameter"))
            // The share link opens that month's photo pack to share it.
            val next = shadowOf(main).nextStartedActivity
            assertEquals(ReOrderActivity::class.java.name, next.component!!.className)
            assertTrue(next.getBooleanExtra("share", false))
            assertEquals(arrayListOf("202611"), next.getStringArrayListExtra("query_parameter"))
        }
    }

    @Test
    fun withNoNetworkTheSplashOffersToReloadAndGoesOnOnceItIsBack() {
        // The current network is saved before it is cleared, so it can be restored after the
        // dialog appears.
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        val network = context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        // Without a network the splash loads nothing and shows the reload dialog at once, so no
        // wait is needed before reading it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashWith(null)).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(context.getString(R.string.reload), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)

        // The network is restored before the reload button is pressed; otherwise the reload would
        // fail again.
        connectivity.setActiveNetworkInfo(network)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Wait.holds { shadowOf(splash).peekNextStartedActivity() != null })
        // Fresh preferences still need the walk-through, so the reload ends there.
        assertEquals(WalkThroughActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun aMonthWithoutACardOnTheServerEndsInTheFinishDialog() {
        // The debug screen's date warp: five years back, a month the server has no card for.
        AppUtils.timeOffsetMillis = TimeUnit.DAYS.toMillis(5 * 365)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java, splashWith(null)).setup().get()
            assertTrue(Wait.holds { ShadowDialog.getLatestDialog()?.isShowing == true })
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // The dialog's message must be the finish text, not a reload offer.
            assertEquals(context.getString(R.string.error_message_finish), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(Wait.holds { splash.isFinishing })
            // Closing after the finish dialog starts no other screen.
            assertNull(shadowOf(splash).peekNextStartedActivity())
        } finally {
            // The offset is shared by the whole app, so it is reset even when an assertion fails;
            // otherwise later tests would see the shifted date.
            AppUtils.timeOffsetMillis = 0
        }
    }

    private fun splashWith(link: Uri?): Intent =
        Intent(if (link == null) Intent.ACTION_MAIN else Intent.ACTION_VIEW, link, context, SplashActivity::class.java)

    /** Runs the splash and returns the activity it opens, started as the phone would start it. */
    private fun launch(intent: Intent): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // The splash opens its next screen asynchronously, so the test waits for the start to be
        // recorded before reading it.
        assertTrue("the splash opened nothing", Wait.holds { shadowOf(splash).peekNextStartedActivity() != null })
        assertTrue(splash.isFinishing)
        val next = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<out Activity>
        // The intent the splash started is handed to the new activity, so it sees the same extras
        // it would see on a phone.
        return Robolectric.buildActivity(type, next).setup().get().also { assertNotNull(it) }
    }

    /**
     * Sets the preference the splash reads to choose between the walk-through and main.
     */
    private fun walkThroughDone() = GlobalContext.get().get<UserPrefs>().setWalkThroughNeeded(false)
}
