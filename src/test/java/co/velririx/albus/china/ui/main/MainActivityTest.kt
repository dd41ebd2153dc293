/*
 * Tests the main activity against the test server in three flows: navigation out of the main
 * screen, the in-app update offer, and the storage permission request. Each test builds
 * MainActivity from its newIntent. It then reads what the activity started through Robolectric's
 * shadow of the activity or the application, polling with Wait where the work is asynchronous. The
 * update test raises the server's latest version code and restores it in finally, so later tests
 * see the old value. Dialog fragments are found by using their class's simple name as the tag.
 */
package co.velririx.albus.china.ui.main

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.main.RequestPermissionDialog
import androidx.test.core.app.ApplicationProvider
import co.velririx.albus.china.R
import co.velririx.albus.china.testing.TestServer
import co.velririx.albus.china.testing.Wait
import co.velririx.albus.china.ui.debug.DebugActivity
import co.velririx.albus.china.ui.image.ImageSelectActivity
import co.velririx.albus.china.ui.invitation.InvitationCodeActivity
import co.velririx.albus.china.ui.order.OrderCompleteActivity
import co.velririx.albus.china.ui.reorder.ReOrderActivity
import co.velririx.albus.china.ui.store.StoreTopActivity
import co.velririx.albus.china.ui.web.WebViewActivity
import download.apk.DownloadApkDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The main screen: its places (the month's order, the shop, a past month's photo pack and the
 * completed order) and the update offer, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val application: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Reads the server once so that it exists before any activity is built.
        TestServer.server
    }

    @Test
    fun theMainScreenLeadsToTheMonthsOrderTheShopThePastMonthsAndTheDrawer() {
        val token = TestServer.signIn("13800000461")
        // A pack with no photos is enough for the list to show one past month.
        postPhotoPack(token, """{"year":2026,"month":5,"userPhotoUrls":[]}""")
        // The value passed here comes back unchanged as the order's monthFirstDate extra below.
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(application, 1_000L)).setup().get()
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // Exactly one row: the pack posted above.
        assertTrue(Wait.holds { list.childCount == 1 })

        list.getChildAt(0).performClick()
        // nextStartedActivity removes the intent it returns, so each later check sees only the
        // screen started next.
        val pastMonth = shadowOf(main).nextStartedActivity
        assertEquals(ReOrderActivity::class.java.name, pastMonth.component!!.className)
        // The extra joins the pack's year with its month, padded to two digits.
        assertEquals("202605", pastMonth.getStringExtra("year_and_month"))

        main.findViewById<android.view.View>(R.id.main_fab).performClick()
        // The order intent is kept, because the same request is answered at the end to hand back
        // the placed order.
        val order = shadowOf(main).nextStartedActivity
        assertEquals(ImageSelectActivity::class.java.name, order.component!!.className)
        assertEquals(1_000L, order.getLongExtra("monthFirstDate", 0))

        main.findViewById<android.view.View>(R.id.store).performClick()
        assertEquals(StoreTopActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // The profile icon opens the drawer, whose rows open the invitation code, the terms and the
        // debug screen.
        val drawer = main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as DrawerLayout
        main.findViewById<android.view.View>(R.id.profile).performClick()
        // Robolectric draws no frames; the test draws them, and the drawer slides open on them.
        val frame = Canvas(Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888))
        // Each poll draws the whole window into the bitmap, so the drawer's opening advances
        // between checks until it reports open.
        Wait.until("the drawer", clockStep = 100) { main.window.decorView.draw(frame); drawer.isDrawerOpen(GravityCompat.START) }
        // Each row's click starts one screen, checked in the listed order; the drawer is not
        // reopened between clicks.
        for ((row, screen) in listOf(R.id.main_navigation_invitation_code_view to InvitationCodeActivity::class.java,
                R.id.main_navigation_terms_view to WebViewActivity::class.java, R.id.main_navigation_debug_view to DebugActivity::class.java)) {
            main.findViewById<android.view.View>(row).performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }

        // The placed order comes back from the order flow and opens its completed-order screen.
        shadowOf(main).receiveResult(order, Activity.RESULT_OK, Intent().putExtra("orderId", "order1"))
        val complete = shadowOf(main).nextStartedActivity
        assertEquals(OrderCompleteActivity::class.java.name, complete.component!!.className)
    }

    @Test
    fun aNewerVersionOnTheServerIsOfferedDownloadedAndHandedToTheInstaller() {
        val server = TestServer.server
        // Raised above the 21 restored in finally, so the server offers an update; the finally
        // keeps later tests on 21 even when an assertion fails.
        server.latestVersionCode = 22
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(application, -1)).setup().get()
            assertTrue(Wait.holds { dialogOf(main) != null })
            // Clicking install starts the download; the install intent is later started on the
            // application, not on the activity.
            dialogOf(main)!!.dialog!!.findViewById<android.view.View>(R.id.install_button).performClick()

            // The download is asynchronous, so the test waits for the install intent to appear.
            assertTrue(Wait.holds { shadowOf(application).peekNextStartedActivity() != null })
            val install = shadowOf(application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            assertEquals("co.velririx.albus.china.appupdate.provider", install.data!!.authority)
            // The provider's "apk" path is the external cache's apk folder.
            assertEquals("/apk/albus_china.apk", install.data!!.path)
            // The downloaded file must match the server's APK byte for byte.
            assertArrayEquals(server.apkBytes, java.io.File(application.externalCacheDir, "apk/albus_china.apk").readBytes())
            // The dialog dismisses itself once the file has been handed to the installer.
            assertTrue(Wait.holds { dialogOf(main) == null })
        } finally {
            server.latestVersionCode = 21
        }
    }

    @Test
    fun theStoragePermissionIsAskedForAndARefusalForGoodPointsToTheSettings() {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(application, -1)).setup().get()
        // The permission dialog is expected as soon as setup ends; the cast fails if it is not
        // showing.
        val ask = main.supportFragmentManager.findFragmentByTag(RequestPermissionDialog::class.java.simpleName) as RequestPermissionDialog
        // Clicking the dialog's root content view starts the system permission request.
        ask.dialog!!.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        // Idling the main looper runs the posted request, so lastRequestedPermission is set before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(main).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions)

        // Refused, and the system will not ask again: the app explains and offers its settings.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val refusal = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.permission_error_image_message), refusal.findViewById<TextView>(android.R.id.message)!!.text.toString())
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button opens the system's app-details settings for the app.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }

    /**
     * Null when no update dialog is showing; the nullable cast lets the waits test both for the
     * dialog showing and for it being dismissed.
     */
    private fun dialogOf(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag(DownloadApkDialog::class.java.simpleName) as DownloadApkDialog?

    private fun postPhotoPack(token: String, json: String) {
        // Posts straight to the server's photo_packs endpoint with the raw token, outside the app,
        // so the pack exists before the main screen loads.
        OkHttpClient().newCall(
            Request.Builder().url(TestServer.server.baseUrl + "photo_packs").header("Authorization", token)
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
    }
}
