/*
 * Builds the states a checkout test starts from by calling the app's own Koin-registered savers
 * and ApiService bindings, plus the test server. The setups nest. signedInWithAddress signs in and
 * stores the status and the address. signedInWithUploadedPhotos adds the month's card, the
 * selection state and one gallery row per uploaded photo. signedInWithPaidPhotoPack adds a pack, a
 * paid order and the stored top summary. Every setup needs Koin already started by the
 * application. Files reach the server's S3 endpoint through a plain OkHttp client.
 */
package co.velririx.albus.china.testing

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.text.format.DateFormat
import androidx.test.core.app.ApplicationProvider
import app.address.data.AddressSaver
import app.address.data.ShopItemCartSaver
import app.albus.domain.repository.ApiService
import app.helper.OrderMapper
import co.velririx.albus.china.data.database.AppDatabase
import co.velririx.albus.china.data.model.SelectGalleryEntity
import co.velririx.albus.china.domain.model.Address
import co.velririx.albus.china.domain.model.Order
import co.velririx.albus.china.domain.model.PhotoPack
import co.velririx.albus.china.domain.model.photo.ImageSelectData
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData
import j.z.AppUtils
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Shadows.shadowOf
import stubs.server.AlbusServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Calendar

/**
 * The state the checkout starts from, set up through the app's own classes and the server
 * stand-in: a signed-in user, the service status, a saved delivery address, and the month's photos
 * already uploaded to the S3 stand-in.
 */
object CheckoutFixture {

    /**
     * The photo rows built here point into PHOTO_BUCKET; the monthly card is put in ASSET_BUCKET.
     */
    const val PHOTO_BUCKET = "albus-china-photos"
    const val ASSET_BUCKET = "albus-china-assets"
    const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"

    /**
     * A getter rather than a stored value, so this singleton always reaches the current test's
     * Application and not one from an earlier test.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val http = OkHttpClient()

    /** The first millisecond of this month, as the image-select screen passes it on. */
    val monthFirstDate: Long
        get() = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis

    /**
     * One value serves both saveAddress and the order in signedInWithPaidPhotoPack, so the order
     * carries the address the device stored.
     */
    val address = Address(null, "上海市", "上海市", "浦东新区", "世纪大道 100 号", "13900001111", "王小明")

    /** Signs the phone number in, stores the service status and the delivery address. */
    fun signedInWithAddress(phone: String) {
        // Signing in first puts the session token in the app's preferences before either
        // repository is used.
        TestServer.signIn(phone)
        val koin = GlobalContext.get()
        val remote = koin.get<ApiService>(named("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"))
        val local = koin.get<ApiService>(named("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"))
        // The status comes from the remote binding and is written through the local one; the two
        // are told apart only by their Koin names, and !! fails the setup when the server gives
        // none.
        runBlocking { local.updateServiceStatus(remote.getServiceStatus()!!) }
        saveAddress()
    }

    /** The delivery address saved, as the address step saves it. */
    fun saveAddress() = runBlocking { GlobalContext.get().get<AddressSaver>().saveAddress(address) }

    /**
     * [signedInWithAddress], then [count] photos of this month selected and uploaded: each crop
     * file is put on the S3 stand-in and its location and ETag stored on the selection.
     */
    fun signedInWithUploadedPhotos(phone: String, count: Int = 10) {
        signedInWithAddress(phone)
        val month = monthFirstDate
        // The card is published before the selection is stored, so it is on S3 by the time any
        // screen looks for the month.
        publishMonthlyCard(month)
        AppUtils.saveImageSelectData(context, ImageSelectData(month, count, 0, false))
        val dir = File(context.filesDir, "crop").apply { mkdirs() }
        val dao = AppDatabase.getInstance(context).selectGalleryDao()
        // Each index gets its own file, key and colour, and keys carry the phone number, so setups
        // for different users never overwrite each other's objects.
        repeat(count) { i ->
            val file = File(dir, "$phone-$i.jpg")
            // Red is 40·i mod 256: i = 7 gives 280 mod 256 = 24, so ten photos give ten distinct
            // colours and ten distinct files.
            val bytes = jpeg(Color.rgb(40 * i % 256, 120, 200))
            file.writeBytes(bytes)
            val key = "order-$phone-$i.jpg"
            // The ETag the server answers with is what the row stores, so the row matches the
            // uploaded object exactly.
            val eTag = put(PHOTO_BUCKET, key, bytes)
            // The 64 and 48 values match the JPEG made by jpeg; the time grows by i ms, so no two
            // rows share it.
            dao.insert(SelectGalleryEntity(file.path, "image/jpeg", 64, 48, -1, -1, 64, 48,
                System.currentTimeMillis() + i, month, file.path,
                "${TestServer.server.s3Endpoint}/$PHOTO_BUCKET/$key", key, eTag, 0))
        }
    }

    /**
     * [signedInWithUploadedPhotos], then last checkout's result as the server keeps it: the
     * month's photo pack with its print order, paid by the test, and the top screen's data
     * (photo packs and their orders) stored as the main screen stores it. Returns the pack.
     */
    fun signedInWithPaidPhotoPack(phone: String, count: Int = 10): PhotoPack {
        signedInWithUploadedPhotos(phone, count)
        val koin = GlobalContext.get()
        val remote = koin.get<ApiService>(named("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"))
        val local = koin.get<ApiService>(named("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"))
        val orders = koin.get<OrderMapper>()
        // Year and month come from monthFirstDate; Calendar.MONTH counts from 0, so March's 2
        // becomes 3.
        val calendar = Calendar.getInstance().apply { timeInMillis = monthFirstDate }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        return runBlocking {
            // The pack's photos are mapped from the gallery rows stored above; the returned pack
            // carries the id the server assigned, which the order then refers to.
            val pack = remote.uploadPhotoPack(PhotoPack(year = year, month = month,
                photos = orders.toPhotos(AppUtils.getSelectGalleryList(context))))
            val payment = remote.postPayment(Order(address = address, photoPackId = pack.id, paymentType = 0,
                orderItems = listOf(orders.createOrderItem(false, count, year, month))))
            // The order is marked paid on the server directly, so no payment app runs; !! fails
            // when the reply had no order id.
            server.markPaid(payment.orderId!!)
            // The summary is fetched after the payment, so the stored top data already includes
            // the paid order.
            local.saveTop(remote.fetchTopSummary()!!)
            pack
        }
    }

    /** The month's card among the service's assets on S3, where the app downloads it from. */
    fun publishMonthlyCard(month: Long) {
        // The yyyyMM pattern makes any instant in March produce a name ending in 03, matching the
        // key the app looks up for that month.
        val name = DateFormat.format("yyyyMM", month)
        put(ASSET_BUCKET, "app/monthly_cards/512/monthly_card/monthly_card_$name.jpg", jpeg(Color.rgb(230, 200, 120)))
    }

    /** Items in the shop's cart, saved as the item-detail screen saves them. */
    fun inCart(vararg items: ShopItemCartData) = runBlocking {
        // Each item goes through the saver in argument order; with no items nothing is saved.
        items.forEach { GlobalContext.get().get<ShopItemCartSaver>().invoke(it) }
    }

    /**
     * The Alipay app on the phone, as its package manager lists it. Paying then goes through the
     * served Alipay SDK, which finds no usable Alipay here and answers with an error code.
     */
    fun installAlipay() {
        // The package is given an enabled ApplicationInfo, so package manager lookups see it as
        // installed and usable.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = ALIPAY_PACKAGE
            applicationInfo = ApplicationInfo().apply { packageName = ALIPAY_PACKAGE; enabled = true }
        })
    }

    /** Puts the bytes on the S3 stand-in and returns the ETag it answers with. */
    fun put(bucket: String, key: String, bytes: ByteArray): String =
        http.newCall(Request.Builder().url("${TestServer.server.s3Endpoint}/$bucket/$key")
            .put(bytes.toRequestBody()).build()).execute().use { it.header("ETag")!!.trim('"') }

    /**
     * A solid 64×48 JPEG at quality 90, the size the gallery rows declare.
     */
    private fun jpeg(color: Int): ByteArray {
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }

    /**
     * Read through on every use, so it always returns the server TestServer started.
     */
    val server: AlbusServer get() = TestServer.server
}
