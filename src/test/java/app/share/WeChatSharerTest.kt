/*
 * Drives the share-link screen until it shows its share dialog, clicks one share target, and
 * checks the request that reaches the WeChat SDK. Setup uploads a 64-pixel JPEG as the month's
 * share image, registers it with the server and stores the resulting top summary locally. The
 * IWXAPI in Koin is then replaced by a proxy that records each sendReq argument and forwards every
 * call to the real SDK. This proxy must be in place before the activity resolves the SDK. The
 * request must target Moments and point to a readable copy of the uploaded image.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.albus.domain.repository.ApiService
import app.chat.state.share.ShareDialogFragment
import co.velririx.albus.china.R
import co.velririx.albus.china.testing.CheckoutFixture
import co.velririx.albus.china.testing.Wait
import co.velririx.albus.china.ui.reorder.ReOrderActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Proxy

/** Sharing a month's share image to WeChat Moments from the share link's screen. */
@RunWith(RobolectricTestRunner::class)
class WeChatSharerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun sharingToMomentsBuildsTheWeChatRequestWithTheImage() {
        val pack = CheckoutFixture.signedInWithPaidPhotoPack("13700001203")
        val key = "share_image/share-13700001203.jpg"
        // A 64 x 64 JPEG is stored under the key in the asset bucket, so the screen can download
        // it.
        CheckoutFixture.put(CheckoutFixture.ASSET_BUCKET, key, jpeg())
        val koin = GlobalContext.get()
        val remote = koin.get<ApiService>(named("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"))
        val local = koin.get<ApiService>(named("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"))
        runBlocking {
            // The share path is the bucket and the key joined by a slash; saving the fetched top
            // locally gives the screen its data.
            remote.postShareOn(pack.id!!, "${CheckoutFixture.ASSET_BUCKET}/$key")
            local.saveTop(remote.fetchTopSummary()!!)
        }
        // The served SDK, with each request it is handed kept: no WeChat app is installed here.
        val sent = mutableListOf<BaseReq>()
        // The real SDK is resolved before the override; resolving it afterwards would return the
        // proxy itself, and forwarding would call the proxy again and again.
        val wechat = koin.get<IWXAPI>()
        // override = true lets the new single replace the existing IWXAPI definition.
        loadKoinModules(module(override = true) {
            single {
                Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
                    if (method.name == "sendReq") sent += args[0] as BaseReq
                    // Methods without arguments receive null args, so an empty array is passed in
                    // that case.
                    method.invoke(wechat, *(args ?: arrayOf()))
                } as IWXAPI
            }
        })

        // The month key is the year and a two-digit month, for example 2025 and 3 give 202503.
        val activity = Robolectric.buildActivity(ReOrderActivity::class.java, ReOrderActivity.createShareIntent(
            context, CheckoutFixture.monthFirstDate, arrayListOf("%d%02d".format(pack.year, pack.month)))).setup().get()
        var list: RecyclerView? = null
        // The dialog and its list appear asynchronously, so the test waits until the item at
        // position 2 has a bound view holder.
        Wait.until(clockStep = 1000, message = "the share dialog") {
            val dialog = activity.supportFragmentManager.findFragmentByTag("share_dialog") as ShareDialogFragment?
            list = dialog?.view?.findViewById(R.id.recycler_view)
            list?.findViewHolderForAdapterPosition(2) != null
        }
        // The item at position 2 is the one the assertions below expect to share to Moments.
        list!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        Wait.until(clockStep = 1000, message = "the WeChat request") { sent.isNotEmpty() }

        // single() also requires that exactly one request was sent.
        val request = sent.single() as SendMessageToWX.Req
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, request.scene)
        val image = request.message.mediaObject as WXImageObject
        // The month's share image, downloaded from S3 to a file WeChat reads; the SDK checks it is there.
        assertTrue(File(image.imagePath).name.startsWith("share-13700001203"))
        // The width matches the uploaded JPEG, showing the file is the downloaded image and not
        // some other bitmap.
        assertEquals(64, BitmapFactory.decodeFile(image.imagePath).width)
        assertTrue(request.checkArgs())
    }

    /**
     * A solid-colour 64 x 64 bitmap compressed as a JPEG at quality 90; only its width is checked
     * later.
     */
    private fun jpeg(): ByteArray {
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }
}
