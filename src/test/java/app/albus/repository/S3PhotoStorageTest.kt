/*
 * Exercises the app's S3 photo storage, reached through the ApiHeaders binding in Koin, against
 * the test server's S3 endpoint: an upload read back byte for byte, a download from the assets
 * bucket, and two cases where nothing is uploaded. awaitServerCall waits for each storage call and
 * hands back its result or its failure, which the runCatching checks rely on.
 */
package app.albus.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.albus.domain.repository.ApiHeaders
import app.helper.S3Downloader
import app.model.s3.UploadState
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.photo.SelectGallery
import co.velririx.albus.china.testing.TestServer
import co.velririx.albus.china.testing.awaitServerCall
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.AmazonS3Exception
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.AlbusServer
import java.io.File
import java.io.FileNotFoundException
import kotlin.random.Random

/** Photos to and from the S3 stand-in, through the AWS SDK as the app sets it up. */
@RunWith(RobolectricTestRunner::class)
class S3PhotoStorageTest {

    private val server = TestServer.server
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val storage: ApiHeaders get() = GlobalContext.get().get()

    @Test
    fun aPhotoUploadedComesBackWithTheSameBytes() {
        // Over 5 MB, as a crop written at JPEG quality 100 can be: TransferUtility sends it in parts.
        val bytes = Random(7).nextBytes(6_000_000)
        val photo = File(context.cacheDir, "crop.jpg").apply { writeBytes(bytes) }
        val gallery = SelectGallery(filePath = "/dcim/Camera/a.jpg", monthFirstDate = 1_742_000_000_000L, cropFilePath = photo.path)

        // The cast fails the test if the upload ends in any state but Complete.
        val state = awaitServerCall { storage.uploadPhoto(gallery) } as UploadState.Complete
        val key = state.s3FileData!!.s3FileKey!!
        val bucket = context.getString(R.string.s3_bucket_name)
        // The key begins with the year and month taken from monthFirstDate.
        assertTrue(key, key.startsWith("order-202503-a-"))
        // The full path is the endpoint, bucket and key joined by slashes.
        assertEquals("${server.s3Endpoint}/$bucket/$key", state.s3FileData!!.s3FileFullPath)
        assertArrayEquals(bytes, server.s3Object(bucket, key))
        // The ETag read back matches the server's MD5 of the uploaded bytes.
        assertEquals(AlbusServer.md5(bytes), awaitServerCall { storage.fetchETag(key) })

        // Reads the object back through S3Downloader, the same downloader that
        // MainActivity.downloadVideoFile uses.
        val copy = GlobalContext.get().get<S3Downloader>().download(key, File(context.cacheDir, "copy.jpg"))
        assertArrayEquals(bytes, copy.readBytes())
    }

    @Test
    fun aMonthlyCardIsDownloadedFromTheAssetsBucket() {
        val card = Random(8).nextBytes(40_000)
        val bucket = context.getString(R.string.s3_bucket_name_assets)
        // Stored with the SDK client directly, under the folder prefix that downloadObject puts
        // before a bare file name.
        GlobalContext.get().get<AmazonS3Client>().putObject(bucket, "app/monthly_cards/512/monthly_card/2025_03.png",
            File(context.cacheDir, "card.png").apply { writeBytes(card) })

        val file = File(context.cacheDir, "monthly_2025_03.png")
        awaitServerCall { storage.downloadObject("2025_03.png", file) }
        assertArrayEquals(card, file.readBytes())

        // A missing key fails with AmazonS3Exception rather than leaving an empty file.
        val missing = runCatching { awaitServerCall { storage.downloadObject("1999_01.png", File(context.cacheDir, "none.png")) } }
        assertTrue("${missing.exceptionOrNull()}", missing.exceptionOrNull() is AmazonS3Exception)
    }

    @Test
    fun aPhotoAlreadyOnS3IsSkippedAndAMissingCropFails() {
        val onS3 = SelectGallery(filePath = "/dcim/Camera/b.jpg", s3FullFilePath = "${server.s3Endpoint}/photos/b.jpg")
        // A photo that already has an S3 path is not uploaded again: the result is the Idle object
        // itself.
        assertSame(UploadState.Idle, awaitServerCall { storage.uploadPhoto(onS3) })

        val gone = SelectGallery(filePath = "/dcim/Camera/c.jpg", cropFilePath = File(context.cacheDir, "gone.jpg").path)
        // The crop file was never written, so the upload cannot open it.
        val failure = runCatching { awaitServerCall { storage.uploadPhoto(gone) } }.exceptionOrNull()
        assertTrue("$failure", failure is FileNotFoundException)
    }
}
