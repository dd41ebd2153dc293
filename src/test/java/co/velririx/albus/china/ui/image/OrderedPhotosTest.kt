/*
 * Checks two uses of an ordered photo pack against the test server: the order image screen lists
 * and loads the pack's photos, and the jacket upload worker builds the pack's jacket image and
 * stores it in the photo bucket. Both tests start from orderedPhotoPack. It signs a user in, puts
 * one solid-colour JPEG per given colour into the bucket, registers the pack through the remote
 * repository, and saves the top summary through the local one. The Picasso content provider is set
 * up before each test so that images can load under Robolectric.
 */
package co.velririx.albus.china.ui.image

import android.app.Application
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.albus.domain.repository.ApiService
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.PhotoPack
import co.velririx.albus.china.domain.model.UserPhotoUrl
import co.velririx.albus.china.testing.TestServer
import co.velririx.albus.china.testing.Wait
import co.velririx.albus.china.worker.UploadJacketImageFilesWorker
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/**
 * A month's photos once ordered: the order's image screen shows them from the photo pack, and
 * the jacket worker makes the pack's jacket image from them and puts it on S3.
 */
@RunWith(RobolectricTestRunner::class)
class OrderedPhotosTest {

    /**
     * Robolectric's application; every resource string and the WorkManager instance come from it.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter rather than a stored value, so the bucket name is read from resources at each use.
     */
    private val bucket get() = app.getString(R.string.s3_bucket_name)

    @Before
    fun setUp() {
        // Robolectric creates no content providers by itself, so Picasso's provider is set up here
        // under the app's package-prefixed authority, giving Picasso the context it loads the
        // photos with.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
    }

    /**
     * A photo pack on the server whose photos are on the S3 stand-in, as the upload and the
     * checkout leave it, and the top screen's data as the main screen stores it.
     */
    private fun orderedPhotoPack(phoneNumber: String, vararg colors: Int): PhotoPack = runBlocking {
        // The upload and the summary fetch below run after this sign-in, as this user.
        TestServer.signIn(phoneNumber)
        val client = OkHttpClient()
        // One photo per colour, indexed from 0: three colours give objects ending -0.jpg, -1.jpg
        // and -2.jpg, named photo0 to photo2.
        val photos = colors.mapIndexed { i, color ->
            val url = "${TestServer.server.s3Endpoint}/$bucket/order-$phoneNumber-$i.jpg"
            // The PUT's response is closed at once; only the stored object matters to the tests.
            client.newCall(Request.Builder().url(url).put(jpeg(color).toRequestBody()).build()).execute().close()
            UserPhotoUrl("photo$i", url, null, null, null)
        }
        val koin = GlobalContext.get()
        // ApiService is bound twice in Koin, told apart by qualifier: the remote-qualified one
        // registers the pack and fetches the summary, and the local-qualified one stores that
        // summary.
        val remote = koin.get<ApiService>(named("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"))
        val pack = remote.uploadPhotoPack(PhotoPack(year = 2026, month = 11, yearAndMonth = "202611", userPhotoUrls = photos))
        // The summary is fetched after the upload, so it already includes the new pack; the !!
        // fails the set-up if the server returns none.
        koin.get<ApiService>(named("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY")).saveTop(remote.fetchTopSummary()!!)
        // The pack as the server returned it, so its id is the one the server assigned.
        pack
    }

    /**
     * Encodes a 640 by 640 image filled with one colour as JPEG bytes; the Int is read as
     * 0xRRGGBB, so 0xCC3333 is a red and 0xFFFFFF white.
     */
    private fun jpeg(color: Int): ByteArray {
        val image = BufferedImage(640, 640, BufferedImage.TYPE_INT_RGB)
        // The graphics context is disposed before the image is written out.
        image.createGraphics().apply { this.color = java.awt.Color(color); fillRect(0, 0, 640, 640); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    @Test
    fun theOrderImageScreenShowsThePhotoPacksPhotos() {
        // Three colours, so the grid must end with three items.
        val pack = orderedPhotoPack("13900000811", 0xCC3333, 0x3366CC, 0x33AA55)

        val screen = Robolectric.buildActivity(OrderImageActivity::class.java,
            OrderImageActivity.createPhotoPackIdIntent(app, pack.id)).setup().get()

        val grid = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter count is checked at once, but the rows and their images load later, hence
        // the wait below.
        assertEquals(3, grid.adapter!!.itemCount)
        // Passes only once all three rows are laid out and each row's ImageView holds a drawable,
        // that is, every photo has been delivered.
        Wait.until("the pack's photos", clockStep = 20) {
            grid.childCount == 3 && (0 until 3).all { grid.getChildAt(it).findViewById<ImageView>(R.id.order_image_view).drawable != null }
        }
    }

    @Test
    fun theJacketWorkerPutsThePacksJacketImageOnS3() {
        val pack = orderedPhotoPack("13900000812", 0xCC3333, 0x3366CC)
        // The service's card for the pack's month, in the assets bucket where the app finds it.
        val cardUrl = "${TestServer.server.s3Endpoint}/${app.getString(R.string.s3_bucket_name_assets)}" +
            "/app/monthly_cards/512/monthly_card/" + app.getString(R.string.month_file_name, 2026, 11)
        // The card is stored before the worker is enqueued, so it is already in place when the
        // worker runs.
        OkHttpClient().newCall(Request.Builder().url(cardUrl).put(jpeg(0xFFFFFF).toRequestBody()).build()).execute().close()

        val work = WorkManager.getInstance(app)
        val request = OneTimeWorkRequest.Builder(UploadJacketImageFilesWorker::class.java).build()
        work.enqueue(request)
        // The wait stops on any finished state; the next line then tells success from failure or
        // cancellation, so a failed run fails that assertion rather than the wait.
        Wait.until("the jacket upload", 60_000, clockStep = 20) { work.getWorkInfoById(request.id).get().state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(request.id).get().state)

        // The server now names the jacket image (by its key in the photo bucket), and the S3
        // stand-in holds it.
        val saved = TestServer.server.photoPacks("13900000812").single { it.get("id").asString == pack.id }
        // Everything after the endpoint and photo-bucket prefix is the object key, which is then
        // looked up in the same bucket.
        val key = saved.get("jacketImageURL").asString.removePrefix("${TestServer.server.s3Endpoint}/$bucket/")
        assertTrue(key.contains("jacket_image/"))
        assertNotNull(TestServer.server.s3Object(bucket, key))
    }
}
