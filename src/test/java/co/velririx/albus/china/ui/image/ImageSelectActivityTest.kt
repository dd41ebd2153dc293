/*
 * Follows one user through picking the month's photos. Three photos are written into Robolectric's
 * media store. The main screen opens image select, which opens the album list, then an album's
 * grid. Each result is handed back by hand with receiveResult. Screens left behind are paused and
 * stopped, then restarted and resumed, so their refresh runs as on a phone. The test then checks
 * the grid, the white-border drawing, a manual square crop, and the WorkManager upload. The keys
 * and ETags it stores are compared with the objects the server's S3 holds.
 */
package co.velririx.albus.china.ui.image

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.Intent





import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.address.data.ServiceStatusHandler
import app.address.data.ServiceStatusLoader
import app.album.pager.AlbumDetailAdapter
import app.imageselect.ImageSelectAdapter
import app.util.AppUtils
import co.velririx.albus.china.R
import co.velririx.albus.china.testing.TestServer
import co.velririx.albus.china.testing.Wait
import co.velririx.albus.china.ui.album.AlbumDetailActivity
import co.velririx.albus.china.ui.album.AlbumListActivity
import co.velririx.albus.china.ui.address.AddressActivity
import co.velririx.albus.china.ui.crop.CropActivity
import co.velririx.albus.china.ui.main.MainActivity
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.AlbusServer
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.Calendar
import kotlin.math.abs
import javax.imageio.ImageIO

/**
 * Picking the month's photos: from the main screen to the image select grid, through the
 * device's albums (the media store), a manual crop, and the upload to S3 when the user goes on.
 */
@RunWith(RobolectricTestRunner::class)
class ImageSelectActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The month the prints are for, as the splash screen hands it to the main screen. */
    private val monthFirstDate: Long = AppUtils.getPreviousMonthStartMillis()

    @Before
    fun setUp() {
        // Both permissions are granted, so the album screens can read the media store.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Registers PicassoProvider under the package-prefixed authority, so it is created before
        // any screen loads a thumbnail.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
    }

    /** The service status as the splash screen loads and keeps it. */
    private fun loadServiceStatus() = runBlocking {
        val koin = GlobalContext.get()
        // The status is fetched through the loader's API and passed to the handler; !! fails the
        // test if the server gives none.
        val status = koin.get<ServiceStatusLoader>().api.getServiceStatus()!!
        koin.get<ServiceStatusHandler>().invoke(status)
    }

    /**
     * A photo the camera saved: a real JPEG written through the device's media store (Robolectric's
     * media provider), described as the media scanner describes it. Returns its file.
     */
    private fun takePhoto(name: String, width: Int, height: Int, color: Int, dateTaken: Long = System.currentTimeMillis()): File {
        val resolver = app.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera/")
            // All three photos share one bucket id, taken from the hash of the lowercased folder
            // path, so they land in one album.
            put(MediaStore.Images.Media.BUCKET_ID, "DCIM/Camera".lowercase().hashCode().toString())
            // Each photo gets its own date within the month: day offsets of 3, 2 and 1 make the
            // first photo the newest.
            put(MediaStore.Images.Media.DATE_TAKEN, dateTaken)
            put(MediaStore.Images.Media.ORIENTATION, 0)
            put(MediaStore.Images.Media.WIDTH, width)
            put(MediaStore.Images.Media.HEIGHT, height)
        })!!
        // The pixels are painted with java.awt and written by ImageIO, so the file is a real JPEG
        // of the stated size: a solid colour with a white oval in the middle.
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            this.color = java.awt.Color(color)
            fillRect(0, 0, width, height)
            this.color = java.awt.Color.WHITE
            fillOval(width / 4, height / 4, width / 2, height / 2)
            dispose()
        }
        // The DATA column gives the path the provider chose for the row; the bytes are written
        // there afterwards.
        val file = resolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!.use {
            it.moveToFirst()
            File(it.getString(0))
        }
        file.parentFile!!.mkdirs()
        ImageIO.write(image, "jpg", file)
        return file
    }

    /** The activity [from] started last, which must be a [type]. */
    private fun <T : Activity> started(from: Activity, type: Class<T>): Intent {
        lateinit var next: Intent
        // clockStep 20 moves the fake clock, so starts the screen delays still come due.
        Wait.until("${type.simpleName} to start", clockStep = 20) {
            shadowOf(from).peekNextStartedActivity()?.also { next = it } != null
        }
        // Taking the intent off the queue means a later call waits for the next start.
        shadowOf(from).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        return next
    }

    private fun <T : Activity> startedFrom(from: Activity, type: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(type, started(from, type)).setup()

    /**
     * single fails unless exactly one view shows the text.
     */
    private fun View.withText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    @Test
    fun picksPhotosFromAnAlbumCropsOneAndUploadsThem() {
        TestServer.signIn("13900000801")
        loadServiceStatus()
        val photos = listOf(
            takePhoto("IMG_0001.jpg", 1200, 900, 0xCC3333, monthFirstDate + 3 * DAY),
            takePhoto("IMG_0002.jpg", 960, 960, 0x3366CC, monthFirstDate + 2 * DAY),
            takePhoto("IMG_0003.jpg", 900, 1200, 0x33AA55, monthFirstDate + DAY),
        )

        // The main screen's print button opens the month's image select screen, which opens the
        // album list by itself while nothing is picked.
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, monthFirstDate)).setup().get()
        // The main screen was built with monthFirstDate, so the image select it opens is for that
        // month.
        main.findViewById<View>(R.id.main_fab).performClick()
        val imageSelect = startedFrom(main, ImageSelectActivity::class.java)
        val albumList = startedFrom(imageSelect.get(), AlbumListActivity::class.java)
        // Image select is stopped while the album list covers it, and restarted later so it
        // reloads the selection.
        imageSelect.pause().stop()

        // The device's albums, read from the media store.
        val albums = albumList.get().findViewById<RecyclerView>(R.id.recycler_view)
        Wait.until("the device albums", clockStep = 20) { albums.childCount > 0 }
        // The first album whose label starts with DCIM holds the three photos written above.
        val camera = (0 until albums.childCount).map { albums.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.label).text.startsWith("DCIM") }
        camera.performClick()
        val detail = startedFrom(albumList.get(), AlbumDetailActivity::class.java)

        // Two photos picked in the album: each shows its place in the selection.
        val grid = detail.get().findViewById<RecyclerView>(R.id.recycler_view)
        Wait.until("the album's photos", clockStep = 20) { grid.childCount > 0 }
        for ((photo, place) in listOf(photos[0] to "1", photos[1] to "2")) {
            // The position is found by path; a missing photo gives -1, no holder, and a failure on
            // the !!.
            val position = (grid.adapter as AlbumDetailAdapter).items.indexOfFirst { it.path == photo.path }
            val cell = grid.findViewHolderForAdapterPosition(position)!!.itemView
            cell.performClick()
            assertEquals(View.VISIBLE, cell.findViewById<View>(R.id.select_frame).visibility)
            assertEquals(place, cell.findViewById<TextView>(R.id.select_count).text.toString())
        }
        detail.get().findViewById<View>(R.id.done).performClick()
        assertTrue(detail.get().isFinishing)
        // The album list gets the detail screen's result and finishes in turn, so both screens
        // close on Done.
        shadowOf(albumList.get()).receiveResult(detail.get().intent,
            shadowOf(detail.get()).resultCode, shadowOf(detail.get()).resultIntent)
        assertTrue(albumList.get().isFinishing)

        // Back on the image select grid: the month card, then the two photos, with the count and
        // the price (both within the month's free prints).
        imageSelect.restart().resume()
        val selectGrid = imageSelect.get().findViewById<RecyclerView>(R.id.recycler_view)
        // More than two children means the month card plus both photos are bound.
        Wait.until("the image select grid", clockStep = 20) { selectGrid.childCount > 2 }
        val selected = (selectGrid.adapter as ImageSelectAdapter).mSelectGalleries
        assertEquals(listOf(photos[0].path, photos[1].path), selected.map { it.filePath })
        assertEquals("2 张", imageSelect.get().binding.whiteBorderOrder.titleView.text.toString())
        assertEquals("¥0", imageSelect.get().binding.whiteBorderOrder.valueView.text.toString())
        // Position 1 is the first photo, because position 0 holds the month card.
        val thumbnail = selectGrid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.image_select_grid_image)
        Wait.until("the photo's thumbnail", clockStep = 20) { thumbnail.drawable != null }

        // The white-border switch: on, the photo shrinks inside its cell and leaves a white edge;
        // off, the photo reaches the cell's edge.
        for ((whiteBorder, edge) in listOf(true to 0xFFFFFF, false to 0xCC3333)) {
            imageSelect.get().binding.whiteBorderOrder.switchView.isChecked = whiteBorder
            lateinit var cell: View
            Wait.until("the thumbnail at its new size", clockStep = 20) {
                cell = selectGrid.findViewHolderForAdapterPosition(1)!!.itemView
                // A 300 px cell expects a 276 px drawable with the border on and 300 px with it
                // off.
                val size = (cell.width * if (whiteBorder) 0.92f else 1.0f).toInt()
                cell.findViewById<ImageView>(R.id.image_select_grid_image).drawable?.intrinsicWidth == size
            }
            // A further 300 ms on the fake clock lets anything the switch scheduled run before the
            // cell is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            val bitmap = Bitmap.createBitmap(cell.width, cell.height, Bitmap.Config.ARGB_8888)
            cell.draw(Canvas(bitmap))
            // The pixel (4, 4) lies near the corner: inside the white margin when the border is
            // on, on the photo's red edge when it is off.
            val pixel = bitmap.getPixel(4, 4)
            assertTrue("edge ${Integer.toHexString(pixel)} with white border $whiteBorder",
                listOf(16, 8, 0).all { abs(((edge shr it) and 0xFF) - ((pixel shr it) and 0xFF)) <= 24 })
        }

        // The first photo (4:3) is cropped by hand to the square the crop screen offers.
        selectGrid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val crop = startedFrom(imageSelect.get(), CropActivity::class.java)
        imageSelect.pause().stop()
        // The button is found by the platform's OK text.
        crop.get().window.decorView.withText(crop.get().getString(android.R.string.ok)).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(crop.get()).resultCode)
        shadowOf(imageSelect.get()).receiveResult(crop.get().intent, Activity.RESULT_OK, shadowOf(crop.get()).resultIntent)
        imageSelect.restart().resume()
        Wait.until("the grid after the crop", clockStep = 20) { selectGrid.childCount > 2 }
        val cropped = (selectGrid.adapter as ImageSelectAdapter).mSelectGalleries[0]
        val cropFile = File(cropped.cropFilePath!!)
        val cropSize = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            .also { BitmapFactory.decodeFile(cropFile.path, it) }
        // The square takes the shorter side of 1200×900, giving 900×900.
        assertEquals(900 to 900, cropSize.outWidth to cropSize.outHeight)
        assertEquals(900 to 900, cropped.cropWidth to cropped.cropHeight)

        // Going on: without the white border the app asks first; then the other photo is
        // cropped by itself, the address step opens and the upload runs.
        imageSelect.get().findViewById<View>(R.id.next).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirms the address step opened and takes its intent off the queue.
        started(imageSelect.get(), AddressActivity::class.java)
        val work = WorkManager.getInstance(app)
        // Up to 60 s of real time, with the fake clock moving 20 ms each round so the worker's
        // delays come due.
        Wait.until("the upload", 60_000, clockStep = 20) {
            work.getWorkInfosForUniqueWork(UPLOAD_WORK).get().singleOrNull()?.state?.isFinished == true
        }
        // A finished state can also be failed or cancelled, so success is checked on its own.
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfosForUniqueWork(UPLOAD_WORK).get().single().state)

        // The S3 stand-in holds each photo's crop under the key the selection keeps, with its ETag.
        val bucket = app.getString(R.string.s3_bucket_name)
        // The class is named in full because the imported AppUtils is a different one.
        val uploaded = j.z.AppUtils.getSelectGalleryList(app)
        assertEquals(2, uploaded.size)
        for (gallery in uploaded) {
            // !! fails the test if the server holds no object under the stored key.
            val bytes = TestServer.server.s3Object(bucket, gallery.s3FileKey!!)!!
            // The stored object must match the crop file byte for byte, not the original photo.
            assertArrayEquals(File(gallery.cropFilePath!!).readBytes(), bytes)
            // The stored ETag must equal the MD5 the server computes over the same bytes.
            assertEquals(AlbusServer.md5(bytes), gallery.s3ETag)
        }
        // The keys differ by crop kind: the photo cropped by hand carries -m-, the one the app
        // cropped carries -a-.
        assertTrue(uploaded[0].s3FileKey!!.contains("-m-"))
        assertTrue(uploaded[1].s3FileKey!!.contains("-a-"))
    }

    companion object {
        /**
         * 24·60·60·1000 = 86 400 000 ms.
         */
        private const val DAY = 24 * 60 * 60 * 1000L
        /**
         * Must equal the unique work name the upload is enqueued under, or the wait above never
         * sees it.
         */
        private const val UPLOAD_WORK = "co.velririx.albus.china.WORKER_NAME_UPLOAD_PHOTOS"
    }
}
