/*
 * Calls the bot listener held by Unicorn.getOptions, which only Unicorn.init sets, so the app must
 * have passed it there; a plain activity serves as the chat screen. It then builds WebViewActivity
 * from the intent that call recorded and checks what its web view was told to load.
 */
package co.velririx.albus.china.ui.web

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import co.velririx.albus.china.R
import co.velririx.albus.china.testing.TestServer
import com.qiyukf.unicorn.api.Unicorn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Web pages: a link tapped in the customer-service chat opens in the app's own web view. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aChatLinkLoadsItsUrlUnderTheAppsName() {
        val url = "${TestServer.server.baseUrl}faq.html"
        // The chat SDK calls back with its own chat screen.
        val chat = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(Unicorn.getOptions().onBotEventListener.onUrlClick(chat, url))
        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Robolectric's WebView loads nothing; its shadow only records the URL and headers of the
        // last loadUrl, which is all these checks read.
        val webView = shadowOf(activity.binding.mWebView)
        assertEquals(url, webView.lastLoadedUrl)
        // The header value must match exactly, trailing semicolon included.
        assertEquals("albus;", webView.lastAdditionalHttpHeaders["ALBUS_HEADER"])
        assertTrue(activity.binding.mWebView.settings.javaScriptEnabled)
        assertEquals(app.getString(R.string.app_name), activity.binding.mToolbarBinding.toolbarTitle.text.toString())
        // No send_mail extra: the mail button stays hidden.
        assertEquals(View.GONE, activity.binding.mSendMailLayout.visibility)
    }
}
