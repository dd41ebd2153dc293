/*
 * Holds stateless helpers for the app's Room database, the monthly reminder alarm, crop geometry
 * and drawing, order and address text, and WorkManager enum conversion. Database helpers reach the
 * database through getAppDatabase on each call and copy entities into domain objects field by
 * field, so callers get new objects rather than the stored rows. The select-gallery helpers all
 * index the list returned by the DAO's getAll, so that order is the selection order for
 * getSelectGalleryAt, getSelectedPosition and getSelectGalleryList. The crop helpers pass shapes
 * as flat float arrays of x,y pairs: rectToPoints builds a closed outline that nearestSegment
 * walks, measuring with perpendicularOffset.
 */
package j.z

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import androidx.work.BackoffPolicy
import androidx.work.ContentUriTriggers
import androidx.work.NetworkType
import androidx.work.WorkInfo
import app.album.detail.AlbumDetailRepository
import app.data.dao.NoticeDao as NewListDao
import app.data.dao.OrderBasketDao
import app.data.dao.OrderBasketDaoImpl
import app.data.dao.SelectGalleryDaoImpl
import app.geo.CursorReader
import app.geo.closeQuietly
import app.mapper.CampaignsMapper
import app.mapper.PhotoPackMapper
import app.mapper.TopMapper
import app.util.PhotoPackDateComparator
import app.util.TimeUtils
import co.velririx.albus.china.R
import co.velririx.albus.china.data.database.AppDatabase
import co.velririx.albus.china.data.database.model.OrderBasket
import co.velririx.albus.china.data.model.SelectGalleryEntity
import co.velririx.albus.china.domain.model.Address
import co.velririx.albus.china.domain.model.DisplayItem
import co.velririx.albus.china.domain.model.Me
import co.velririx.albus.china.domain.model.Order
import co.velririx.albus.china.domain.model.OrderItem
import co.velririx.albus.china.domain.model.PhotoPack
import co.velririx.albus.china.domain.model.ServiceStatus
import co.velririx.albus.china.domain.model.Top
import co.velririx.albus.china.domain.model.order.OrderData
import co.velririx.albus.china.domain.model.photo.ImageSelectData
import co.velririx.albus.china.domain.model.photo.SelectGallery
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData
import co.velririx.albus.china.receive.AlarmReceiver
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.lang.reflect.Method
import java.math.BigDecimal
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

object AppUtils {

    @JvmField
    var cachedMethod: Method? = null

    @JvmField
    var initialized: Boolean = false

    /**
     * Fallback free-print count that getFreePrints returns when no stored user supplies one.
     */
    private const val FREE_PRINTS_COUNT: Int = 8

    /**
     * Extra key and value put on the alarm Intent; setLocalNotificationTime is the only writer
     * shown.
     */
    private const val BUNDLE_KEY_ALBUS_ALARM_ID: String = "albus_alarm_id"
    private const val ALARM_ID_ON_MONTH_CHANGE: Int = 2222

    /**
     * The request code and the Intent together identify the PendingIntent, so a later call with
     * the same pair finds the alarm set earlier and cancels it.
     */
    private const val REQUEST_CODE: Int = 1
    /**
     * 86,400,000 milliseconds, well within Int range; it is widened to Long where AlarmManager
     * takes the repeat interval.
     */
    private const val ONE_DAY_TIME_MILLIS: Int = 1000 * 60 * 60 * 24 // 1日のミリ秒数

    /**
     * Wipes five tables that hold selection, order, auth and cart state. Each deleteAll runs as
     * its own call rather than in one shared transaction, so if one throws, the tables after it
     * keep their rows.
     */
    @JvmStatic
    fun clearSelectedAllDatabase(context: Context) {
        Timber.d("### clearSelectedAllDatabase: ")
        getAppDatabase(context).also {
            it.imageSelectDataDao().deleteAll()
            it.selectGalleryDao().deleteAll()
            it.orderDataDao().deleteAll()
            it.authInfoDao().deleteAll()
            it.shopItemCartDao().deleteAll()
        }
    }

    /**
     * Deletes select-gallery rows for a file path by driving the DAO implementation's shared
     * delete statement directly: acquire it, bind the path to parameter 1, execute inside a
     * transaction, then release it.
     */
    @JvmStatic
    fun removeSelectGallery(context: Context, filePath: String?) {
        Timber.d("### removeSelectGallery(): filePath=" + filePath)
        val dao = getAppDatabase(context).selectGalleryDao() as SelectGalleryDaoImpl
        // Room rejects a blocking write while a suspending transaction is open on this thread, so
        // this check comes before beginTransaction.
        dao.database.assertNotSuspendingTransaction()
        val statement = dao.deleteStatement.acquire()
        // A null path is bound as SQL NULL, not as text.
        if (filePath == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, filePath)
        }
        dao.database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.database.setTransactionSuccessful()
        } finally {
            // These run in finally so the shared statement goes back to the DAO even when the
            // delete throws; ending without setTransactionSuccessful rolls the delete back.
            dao.database.endTransaction()
            dao.deleteStatement.release(statement)
        }
    }

    /**
     * Every database helper in this object reaches AppDatabase through this call.
     */
    @JvmStatic
    fun getAppDatabase(context: Context): AppDatabase =
        AppDatabase.getInstance(context)

    /**
     * Replaces the single repeating alarm for AlarmReceiver. It cancels any earlier alarm and then
     * picks a first trigger time: 4 PM on the last day of the month when the previous month has no
     * photo pack and the clock is in the window below, and otherwise a time on the next day. Both
     * branches repeat every 24 hours from that first trigger.
     */
    @JvmStatic
    fun setLocalNotificationTime(context: Context) {
        Timber.d("### setLocalNotificationTime()")

        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(BUNDLE_KEY_ALBUS_ALARM_ID, ALARM_ID_ON_MONTH_CHANGE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent =
            PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        alarmManager.cancel(pendingIntent)

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.timeZone = TimeZone.getDefault()
        val maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        var nextYear = calendar[Calendar.YEAR]
        var nextMonth = calendar[Calendar.MONTH]
        // the 0-based current month is the 1-based number of the previous month
        if (nextMonth == Calendar.JANUARY) {
            nextYear--
            nextMonth = 12
        }
        // In March MONTH is 2, so the key names month 2 of the current year; in January it names
        // month 12 of the previous year. The key must equal PhotoPack.yearAndMonth exactly for
        // getPhotoPackByYearAndMonth to find the pack.
        val yearMonthString = context.getString(R.string.month_name, nextYear, nextMonth)
        val photoPackData = getPhotoPackByYearAndMonth(context, yearMonthString)

        // Calendar.HOUR runs 0–11, so with PM the first case is 12:00–15:59 on the last day and
        // the second is 16:00–23:59 on the day before. Example: in a 30-day month at 18:20 on the
        // 29th, maxDate - 1 is 29 and HOUR is 6, so the alarm is set for 16:20 on the 30th. If the
        // previous month's pack exists, neither case applies.
        val isEndOfMonthAlarm = photoPackData == null && ((maxDate == calendar[Calendar.DAY_OF_MONTH]
                    && 4 > calendar[Calendar.HOUR] && calendar[Calendar.AM_PM] == Calendar.PM)
                || ((maxDate - 1) == calendar[Calendar.DAY_OF_MONTH]
                && 4 <= calendar[Calendar.HOUR] && calendar[Calendar.AM_PM] == Calendar.PM))

        if (isEndOfMonthAlarm) {
            // Only the date, half-day and hour change; minute, second and millisecond carry over
            // from now, which gives 4:MM PM on the last day.
            calendar[Calendar.DATE] = maxDate
            calendar[Calendar.AM_PM] = Calendar.PM
            calendar[Calendar.HOUR] = 4
            calendar[Calendar.MINUTE] = calendar[Calendar.MINUTE]

            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                ONE_DAY_TIME_MILLIS.toLong(),
                pendingIntent
            )

            Timber.d("### setLocalNotificationTime　endOfDay setLocalNotificationTime: MONTH[" + (calendar[Calendar.MONTH] + 1) + "] DATE[" + calendar[Calendar.DATE] + "]")
            Timber.d("### setLocalNotificationTime　endOfDay setLocalNotificationTime: HOUR[" + calendar[Calendar.HOUR] + "] MINUTE[" + calendar[Calendar.MINUTE] + "]")
            return
        } else {
            // On the last day the date moves to the 1st of the next month, rolling the year after
            // December; on any other day one is added to the date.
            if (maxDate == calendar.get(Calendar.DAY_OF_MONTH)) {
                if (Calendar.DECEMBER == calendar[Calendar.MONTH]) {
                    calendar[Calendar.YEAR] = calendar[Calendar.YEAR] + 1
                    calendar[Calendar.MONTH] = Calendar.JANUARY
                } else {
                    calendar[Calendar.MONTH] = calendar[Calendar.MONTH] + 1
                }
                calendar[Calendar.DATE] = 1
            } else {
                calendar[Calendar.DATE] = calendar[Calendar.DATE] + 1 //set next day
            }

            // AM_PM is 0 for AM and 1 for PM. Times from midnight to 7:59 AM move to 7 AM, times
            // from 8:00 to 11:59 PM move to 7 PM, and any other hour is kept. Example: at 10:15 PM
            // on the 14th the trigger is 7:15 PM on the 15th; at 9:05 AM it is 9:05 AM the next
            // day.
            val hour = calendar[Calendar.HOUR]
            val halfDay = calendar[Calendar.AM_PM]
            if (hour in 0..7 && halfDay == 0) {
                calendar[Calendar.AM_PM] = Calendar.AM
                calendar[Calendar.HOUR] = 7   //set next day 7am notification
            } else if (hour in 8..11 && halfDay == 1) {
                calendar[Calendar.AM_PM] = Calendar.PM
                calendar[Calendar.HOUR] = 7   //set next day 7pm notification
            }

            Timber.d("### setLocalNotificationTime(): MONTH[" + (calendar[Calendar.MONTH] + 1) + "] DATE[" + calendar[Calendar.DATE] + "]")
            Timber.d("### setLocalNotificationTime(): HOUR[" + calendar[Calendar.HOUR] + "] MINUTE[" + calendar[Calendar.MINUTE] + "]")

            // RTC_WAKEUP counts wall-clock time and wakes the device; the one-day interval repeats
            // at the same time of day.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                ONE_DAY_TIME_MILLIS.toLong(),
                pendingIntent
            )
        }
    }

    @JvmStatic
    fun <T> resumeWithFailure(continuation: CancellableContinuation<T>, e: Throwable) {
        // The failure is delivered only while the continuation has not completed; otherwise it
        // is dropped.
        if (!continuation.isCompleted) {
            continuation.resumeWith(Result.failure(e))
        }
    }

    /**
     * Stores a newly picked image as an uncropped selection. The crop box is -1, the crop and S3
     * fields are null, addDate comes from TimeUtils.getServerTimeMillis, and monthFistDate links
     * the row to the month that hasOrders checks. A domain SelectGallery is built first and then
     * copied into the entity. The result is true whenever insert returns without throwing.
     */
    @JvmStatic
    fun addSelectGallery(context: Context, image: AlbumDetailRepository, monthFistDate: Long): Boolean {
        val gallery = SelectGallery(
            image.path,
            image.type,
            image.width,
            image.height,
            -1,
            -1,
            -1,
            -1,
            TimeUtils.getServerTimeMillis(),
            monthFistDate,
            null,
            null,
            null,
            null,
            image.rotation
        )
        getAppDatabase(context).selectGalleryDao().insert(
            SelectGalleryEntity(
                gallery.filePath, gallery.type, gallery.width, gallery.height,
                gallery.cropX, gallery.cropY, gallery.cropWidth, gallery.cropHeight,
                gallery.addDate, gallery.monthFirstDate, gallery.cropFilePath,
                gallery.s3FullFilePath, gallery.s3FileKey, gallery.s3ETag, gallery.rotation
            )
        )
        return true
    }

    @JvmStatic
    fun getShopItemCartList(context: Context): List<ShopItemCartData> {
        // Copies cart rows in DAO order into a new mutable list; with no rows the list is empty,
        // not null.
        return mutableListOf<ShopItemCartData>().apply {
            getAppDatabase(context).shopItemCartDao().getAll()
                .takeIf { it.isNotEmpty() }
                ?.let {
                    it.forEach { cart ->
                        add(
                            ShopItemCartData(
                                productTypeKey = cart.productTypeKey,
                                productName = cart.productName,
                                productTypeName = cart.productTypeName,
                                price = cart.price,
                                count = cart.count,
                                thumbnailURL = cart.thumbnailURL
                            )
                        )
                    }
                }
        }
    }

    @JvmStatic
    fun clearShopItemCart(context: Context) {
        getAppDatabase(context).shopItemCartDao().deleteAll()
    }

    /**
     * Edges count as inside. For rect 0,0,100,50 the points (0,0) and (100,50) give true, while
     * (100.1,0) gives false.
     */
    @JvmStatic
    fun containsPoint(rect: RectF, x: Float, y: Float): Boolean {
        return !(x > rect.right || x < rect.left || y > rect.bottom || y < rect.top)
    }

    /**
     * Clamps each x,y pair of p in place into rect. The array must hold whole pairs: a length
     * below 2 is left as it is, but an odd length of 3 or more hits an index out of bounds on its
     * last x. Example: rect 0,0,100,50 turns [120,-5,40,20] into [100,0,40,20].
     */
    @JvmStatic
    fun clampToRect(rect: RectF, p: FloatArray) {
        if (p.size < 2) return

        var i = 0
        while (i < p.size) {
            p[i] = Math.max(Math.min(p[i], rect.right), rect.left)
            p[i + 1] = Math.max(Math.min(p[i + 1], rect.bottom), rect.top)
            i += 2
        }
    }

    /**
     * Returns the corners as x,y pairs in the order top-left, top-right, bottom-right,
     * bottom-left. Consecutive pairs, with the last wrapping to the first, trace the four edges in
     * the form nearestSegment reads.
     */
    @JvmStatic
    fun rectToPoints(r: RectF): FloatArray {
        val f = FloatArray(8)
        f[0] = r.left
        f[1] = r.top
        f[2] = r.right
        f[3] = r.top
        f[4] = r.right
        f[5] = r.bottom
        f[6] = r.left
        f[7] = r.bottom
        return f
    }

    /**
     * Records a finished crop for a selection. The gallery is copied first, so the caller's object
     * is left unchanged. The copy takes the crop box, crop file path and S3 path, its rotation is
     * set to 0, and it is inserted as an entity with the same filePath.
     */
    @JvmStatic
    fun setCropInfo(
        context: Context,
        gallery: SelectGallery,
        cropFilePath: String?,
        s3FullFilePath: String?,
        width: Int,
        height: Int,
        cropX: Int,
        cropY: Int
    ) {
        Timber.d("### setCropFilePathSelectGallery : filePath is " + gallery.filePath)
        val tempGallery = copySelectGallery(gallery)
        tempGallery.cropX = cropX
        tempGallery.cropY = cropY
        tempGallery.cropWidth = width
        tempGallery.cropHeight = height
        tempGallery.cropFilePath = cropFilePath
        tempGallery.s3FullFilePath = s3FullFilePath
        tempGallery.rotation = 0
        getAppDatabase(context).selectGalleryDao().insert(
            SelectGalleryEntity(
                tempGallery.filePath, tempGallery.type, tempGallery.width, tempGallery.height,
                tempGallery.cropX, tempGallery.cropY, tempGallery.cropWidth, tempGallery.cropHeight,
                tempGallery.addDate, tempGallery.monthFirstDate, tempGallery.cropFilePath,
                tempGallery.s3FullFilePath, tempGallery.s3FileKey, tempGallery.s3ETag, tempGallery.rotation
            )
        )
    }

    /**
     * Copies fields one by one, so the two objects share String values, but later assignments to
     * the copy's var fields do not reach the original.
     */
    @JvmStatic
    fun copySelectGallery(gallery: SelectGallery): SelectGallery {
        return SelectGallery(
            gallery.filePath,
            gallery.type,
            gallery.width,
            gallery.height,
            gallery.cropX,
            gallery.cropY,
            gallery.cropWidth,
            gallery.cropHeight,
            gallery.addDate,
            gallery.monthFirstDate,
            gallery.cropFilePath,
            gallery.s3FullFilePath,
            gallery.s3FileKey,
            gallery.s3ETag,
            gallery.rotation
        )
    }

    /**
     * Case-sensitive exact match on type; any other value, null included, gives false.
     */
    @JvmStatic
    fun isGoodsItem(data: DisplayItem): Boolean {
        return data.type == "goods"
    }

    /**
     * No item passes both this check and isGoodsItem, because type can equal only one of the two
     * strings.
     */
    @JvmStatic
    fun isPrintItem(data: DisplayItem): Boolean {
        return data.type == "print"
    }

    /**
     * Logging wrapper over getSelectGalleryAt; position is 0-based in DAO order.
     */
    @JvmStatic
    fun getSelectGalleryItem(context: Context, position: Int): SelectGallery? {
        Timber.d("### getSelectPositionToSelectGallery(): position=" + position)
        return getSelectGalleryAt(context, position)
    }

    /**
     * Returns only the file path at position, or null when position is at or past the end.
     */
    @JvmStatic
    fun getSelectPositionFilePath(context: Context, position: Int): String? {
        Timber.d("### getSelectPositionToFilePath: ")
        return getSelectGalleryAt(context, position)?.filePath
    }

    /**
     * Loads every selection row and maps only the one at position. Only the upper bound is
     * checked, so position must not be negative: -1 reaches list[-1] and throws. Example: with 3
     * rows, position 2 returns the third and position 3 returns null.
     */
    @JvmStatic
    fun getSelectGalleryAt(context: Context, position: Int): SelectGallery? {
        Timber.d("### getSelectPosition(): $position")
        val list = getAppDatabase(context).selectGalleryDao().getAll()
        return if (position < list.size) {
            val entity = list[position]
            SelectGallery(
                entity.filePath, entity.type, entity.width, entity.height,
                entity.cropX, entity.cropY, entity.cropWidth, entity.cropHeight,
                entity.addDate, entity.monthFistDate, entity.cropFilePath,
                entity.s3FullFilePath, entity.s3FileKey, entity.s3ETag, entity.rotation
            )
        } else {
            null
        }
    }

    /**
     * True when the DAO returns any selection row for this monthFistDate.
     */
    @JvmStatic
    fun hasOrders(context: Context, monthFistDate: Long): Boolean {
        return getAppDatabase(context).selectGalleryDao().getByMonthFistDate(monthFistDate).isNotEmpty()
    }

    @JvmStatic
    fun getPhotoPackByYearAndMonth(context: Context, yearAndMonth: String?): PhotoPack? {
        Timber.d("### DatabaseUtils.getOrderYearAndMonth: yearAndMonth=$yearAndMonth")
        yearAndMonth?.takeIf { it.isNotEmpty() }
            ?.let {
                getAppDatabase(context).topDao().getTop()?.takeIf { !it.photoPacks.isNullOrEmpty() }?.let {
                    TopMapper().toDomain(it)
                }?.let { domainTop ->
                    domainTop.photoPacks?.find { photoPack ->
                        photoPack.yearAndMonth == yearAndMonth
                    }?.run {
                        return this
                    }
                }
            }
        return null
    }

    /**
     * Unlike findPhotoPackById, this scans raw entities and keeps going after a match, mapping
     * each match, so when ids repeat the last matching pack wins. A null or empty id returns null
     * without a database read.
     */
    @JvmStatic
    fun getPhotoPackFromTop(context: Context, photoPackId: String?): PhotoPack? {
        Timber.d("### getPhotoPackFromTop(): photoPackId=" + photoPackId)
        var pack: PhotoPack? = null
        if (photoPackId != null && photoPackId.isNotEmpty()) {
            val top = getAppDatabase(context).topDao().getTop() ?: return null
            for (packEntity in top.photoPacks.orEmpty()) {
                if (photoPackId == packEntity.id) {
                    pack = PhotoPackMapper().toDomain(packEntity)
                }
            }
        }
        return pack
    }

    /**
     * Copies the single status row into ServiceStatus; null when the DAO has no row.
     */
    @JvmStatic
    fun getServiceStatus(context: Context): ServiceStatus? {
        return getAppDatabase(context).serviceStatusDao().getStatus()?.let {
            ServiceStatus(
                it.id,
                it.code,
                it.defaultFreePrints,
                it.shippingFee,
                it.message,
                it.photoPrice,
                it.canUseMap,
                it.minimumMajorVersion,
                it.minimumMinorVersion,
                it.timestamp,
                it.supportStatus,
                it.supportAlertLabel
            )
        }
    }

    /**
     * Reads the first stored row; initImageSelectData clears the table before inserting its one
     * row.
     */
    @JvmStatic
    fun getImageSelectData(context: Context): ImageSelectData? {
        return getAppDatabase(context).imageSelectDataDao().getFirst()?.let {
            ImageSelectData(it.monthFirstDate, it.freeCount, it.addCount, it.whiteBorder)
        }
    }

    /**
     * Maps the stored user. Campaigns go through CampaignsMapper only when present; otherwise Me
     * gets null campaigns.
     */
    @JvmStatic
    fun getMe(context: Context): Me? {
        return getAppDatabase(context).meDao().getMe()?.let {
            val campaignsMapper = CampaignsMapper()
            val campaigns = it.campaigns?.let { entity -> campaignsMapper.toDomain(entity) }
            Me(
                it.id,
                it.phoneNumber,
                it.freePrints,
                it.invitationCode,
                it.viaInvitationCode,
                it.hasUnreadNotification,
                it.firstFreePastOrderTrialDeadline,
                it.defaultWhiteBorder,
                campaigns
            )
        }
    }

    /**
     * Falls back to FREE_PRINTS_COUNT, 8, whenever the elvis sees null, including when no user is
     * stored.
     */
    @JvmStatic
    fun getFreePrints(context: Context): Int {
        return getMe(context)?.freePrints ?: FREE_PRINTS_COUNT
    }

    @JvmStatic
    fun getSelectedCount(context: Context): Int {
        Timber.d("### getSelectedCount")
        return getAppDatabase(context).selectGalleryDao().getCount()
    }

    /**
     * Maps the whole cached top, packs included, or returns null when nothing is cached.
     */
    @JvmStatic
    fun getTop(context: Context): Top? {
        return getAppDatabase(context).topDao().getTop()?.let {
            TopMapper().toDomain(it)
        }
    }

    /**
     * Returns the 1-based selection number as text, or "-" when the path is not selected. The
     * first matching row wins. Example: a path stored third gives "3".
     */
    @JvmStatic
    fun getSelectedPosition(context: Context, filePath: String): String {
        Timber.d("### getSelectedPosition : filePath is $filePath")
        val list = getAppDatabase(context).selectGalleryDao().getAll()
        list.forEachIndexed { index, select ->
            if (filePath == select.filePath) {
                return (index + 1).toString()
            }
        }
        return "-"
    }

    /**
     * Sorts a mutable copy of the mapped packs with PhotoPackDateComparator and returns the first,
     * so which pack comes back is set by that comparator. The second emptiness check covers packs
     * lost during mapping.
     */
    @JvmStatic
    fun getFirstPhotoPack(context: Context): PhotoPack? {
        getAppDatabase(context).topDao().getTop()?.let {
            if (!it.photoPacks.isNullOrEmpty()) {
                val photoPacks = TopMapper().toDomain(it).photoPacks.orEmpty().toMutableList()
                if (photoPacks.isNotEmpty()) {
                    photoPacks.sortWith(PhotoPackDateComparator())
                    return photoPacks[0]
                }
            }
        }
        return null
    }

    /**
     * Resolves a Uri to a File in two cases: a file-scheme Uri uses its path, and a content Uri
     * whose authority is exactly "media" is looked up through the MediaStore DATA column. Any
     * other scheme or authority, a missing scheme, an empty cursor, or a query that throws gives
     * null.
     */
    @JvmStatic
    fun getFileFromUri(context: Context, uri: Uri?): File? {
        if (uri == null) { // nb: not safe to dereference uri yet, it could be null
            return null
        }
        val scheme = uri.scheme ?: return null
        if (ContentResolver.SCHEME_FILE == scheme) {
            return File(uri.path)
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // A content Uri without an authority throws here from the !!.
            val authority = uri.authority!!
            if ("media" == authority) {
                val projection = arrayOf(MediaStore.MediaColumns.DATA)
                val resolver = context.contentResolver
                var result: File? = null
                var metaCursor: Cursor? = null
                try {
                    metaCursor = resolver.query(uri, projection, null, null, null)
                    // On a new cursor moveToNext lands on the first row, so only the first row's
                    // path is used.
                    if (metaCursor != null && metaCursor.moveToNext()) {
                        val path = metaCursor.getString(0)
                        result = File(path)
                    }
                } catch (ignore: Exception) {
                } finally {
                    metaCursor?.close()
                }
                return result
            }
        }
        return null
    }

    @JvmStatic
    fun getSelectGalleryList(context: Context): ArrayList<SelectGallery> {
        Timber.d("### getSelectGalleryDataList: ")
        val list = getAppDatabase(context).selectGalleryDao().getAll()
        return list.map {
            SelectGallery(
                it.filePath, it.type, it.width, it.height,
                it.cropX, it.cropY, it.cropWidth, it.cropHeight,
                it.addDate, it.monthFistDate, it.cropFilePath,
                it.s3FullFilePath, it.s3FileKey, it.s3ETag, it.rotation
            )
        }.toCollection(ArrayList(list.size))
    }

    /**
     * Resets the image-select table to one row for a month: delete all, then insert one with
     * addCount 0 and whiteBorder taken from the user's default, or false when me is null. The two
     * steps are separate calls, so a failure between them leaves the table empty.
     */
    @JvmStatic
    fun initImageSelectData(context: Context, monthFistDate: Long, freeCount: Int, me: Me?) {
        val imageSelectDataDao = getAppDatabase(context).imageSelectDataDao()
        imageSelectDataDao.deleteAll()
        val imageSelectDataEntity = co.velririx.albus.china.data.model.ImageSelectDataEntity()
        imageSelectDataEntity.monthFirstDate = monthFistDate
        imageSelectDataEntity.freeCount = freeCount
        imageSelectDataEntity.addCount = 0
        imageSelectDataEntity.whiteBorder = me?.defaultWhiteBorder ?: false
        imageSelectDataDao.insert(imageSelectDataEntity)
    }

    /**
     * Inserts without deleting first, unlike initImageSelectData.
     */
    @JvmStatic
    fun saveImageSelectData(context: Context, data: ImageSelectData) {
        getAppDatabase(context).imageSelectDataDao().insert(
            co.velririx.albus.china.data.model.ImageSelectDataEntity(
                data.monthFirstDate,
                data.freeCount,
                data.addCount,
                data.whiteBorder
            )
        )
    }

    /**
     * Looks up by month; the overload below looks up by id. Kotlin picks the overload from the
     * argument's static type, Long or String?. Both copy the same twelve fields.
     */
    @JvmStatic
    fun getOrderData(context: Context, monthFirstDate: Long): OrderData? {
        return getAppDatabase(context).orderDataDao().getByMonthFirstDate(monthFirstDate)?.let {
            OrderData(
                it.monthFirstDate, it.id, it.createdAtTime, it.daysForDelivery,
                it.jacketImagePath, it.shareImagePath, it.price, it.isWhiteBorder,
                it.monthlyCardImageUrlFormat, it.backgroundImageUrl, it.copyrightImageUrl, it.type
            )
        }
    }

    @JvmStatic
    fun getOrderData(context: Context, id: String?): OrderData? {
        return getAppDatabase(context).orderDataDao().getById(id)?.let {
            OrderData(
                it.monthFirstDate, it.id, it.createdAtTime, it.daysForDelivery,
                it.jacketImagePath, it.shareImagePath, it.price, it.isWhiteBorder,
                it.monthlyCardImageUrlFormat, it.backgroundImageUrl, it.copyrightImageUrl, it.type
            )
        }
    }

    /**
     * Calls reader on the first row only, and only if one exists. Exceptions thrown by the query
     * or by reader are swallowed, so the caller cannot tell a failed query from an empty one. The
     * cursor is closed on every path.
     */
    @JvmStatic
    fun queryFirstRow(
        context: Context, uri: Uri, projection: Array<String?>, reader: CursorReader
    ) {
        var cursor: Cursor? = null
        val resolver = context.contentResolver
        try {
            cursor = resolver.query(uri, projection, null, null, null)
            if (cursor != null && cursor.moveToNext()) {
                reader.read(cursor)
            }
        } catch (ignore: Exception) {
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }
    }

    /**
     * A null context or uri throws IllegalArgumentException. A missing file or a stream
     * BitmapFactory cannot decode gives null, and so does options with inJustDecodeBounds set,
     * because decodeStream then returns null after filling the size fields. Other exceptions
     * propagate. The stream is closed quietly on every path.
     */
    @JvmStatic
    fun loadBitmap(context: Context?, uri: Uri?, options: BitmapFactory.Options?): Bitmap? {
        if (uri == null || context == null) {
            throw IllegalArgumentException("bad argument to loadBitmap")
        }
        var input: InputStream? = null
        try {
            input = context.contentResolver.openInputStream(uri)
            val bmp = BitmapFactory.decodeStream(input, null, options)
            if (bmp != null) return bmp
        } catch (ex: FileNotFoundException) {
            "FileNotFoundException for $uri"
        } finally {
            closeQuietly(input)
        }
        return null
    }

    /**
     * Reads a trigger list in this layout: an ObjectInputStream header, an int count, then count
     * pairs of a UTF Uri string and a descendants flag. Example: a count of 2 followed by two
     * pairs adds two triggers. Null bytes or a count of 0 or less give an empty set. An
     * IOException partway through returns the triggers read so far.
     */
    @JvmStatic
    fun byteArrayToContentUriTriggers(bytes: ByteArray?): ContentUriTriggers {
        val triggers = ContentUriTriggers()
        if (bytes == null) {
            return triggers
        }
        val inputStream = ByteArrayInputStream(bytes)
        var objectInputStream: ObjectInputStream? = null
        try {
            objectInputStream = ObjectInputStream(inputStream)
            var count = objectInputStream.readInt()
            while (count > 0) {
                val uri = Uri.parse(objectInputStream.readUTF())
                val triggerForDescendants = objectInputStream.readBoolean()
                triggers.add(uri, triggerForDescendants)
                count--
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return triggers
    }

    /**
     * Bytes per row times the number of rows, row padding included. Example: a 100×50 ARGB_8888
     * bitmap has 400 row bytes, which gives 20,000.
     */
    @JvmStatic
    fun getBitmapByteSize(bitmap: Bitmap): Int {
        return bitmap.rowBytes * bitmap.height
    }

    /**
     * Maps inputRectF from the space of inputImageRectF into that of outputImageRectF with a
     * stretch-to-fill scale and offset. Example: input image 0,0,100,100, output 0,0,200,400 and
     * input rect 10,10,20,20 give 20,40,40,80. Returns null when Matrix.mapRect reports that the
     * result is not a rectangle.
     */
    @JvmStatic
    fun mapRect(
        inputRectF: RectF, inputImageRectF: RectF, outputImageRectF: RectF
    ): RectF? {
        val rectFCropViewToOriginal = Matrix()
        rectFCropViewToOriginal.setRectToRect(
            inputImageRectF, outputImageRectF, Matrix.ScaleToFit.FILL
        )
        val rectF = RectF(inputRectF)
        if (!rectFCropViewToOriginal.mapRect(rectF)) return null
        return rectF
    }

    /**
     * Returns the vector from point to the foot of the perpendicular on the infinite line through
     * the two endpoints. tt is not clamped to 0..1, so the foot can lie beyond either end.
     * Example: line (0,0)-(10,0) and point (3,4) give t 30, c 100, tt 0.3, foot (3,0) and result
     * (0,-4).
     */
    @JvmStatic
    fun perpendicularOffset(point: FloatArray, line: FloatArray): FloatArray? {
        val x0: Float = line[0]
        val y0: Float = line[1]
        val x1: Float = line[2]
        val y1: Float = line[3]
        val dx: Float = x1 - x0
        val dy: Float = y1 - y0
        // If both deltas were zero, c below would be zero and tt would be NaN, so a zero-length
        // line returns null instead.
        if (dx == 0f && dy == 0f) {
            return null
        }
        val px: Float = point[0]
        val py: Float = point[1]
        val t: Float = dx * (px - x0) + dy * (py - y0)
        val c: Float = dx * dx + dy * dy
        val tt: Float = t / c
        val fx: Float = x0 + dx * tt
        val fy: Float = y0 + dy * tt
        return floatArrayOf(fx - px, fy - py)
    }

    /**
     * Intersects the infinite lines through p1's endpoints and p2's endpoints; parallel or
     * coincident lines make denom 0 and return null. Example: p1 (0,0)-(2,2) and p2 (0,2)-(2,0)
     * give denom 8, t 0.5 and the point (1,1).
     */
    @JvmStatic
    fun intersectLines(p1: FloatArray, p2: FloatArray): FloatArray? {
        val x0: Float = p1[0]
        val y0: Float = p1[1]
        val x1: Float = p1[2]
        val y1: Float = p1[3]
        val x2: Float = p2[0]
        val y2: Float = p2[1]
        val x3: Float = p2[2]
        val y3: Float = p2[3]

        val dx10 = x0 - x1
        val dx32 = x2 - x3

        val dy10 = y0 - y1
        val dy32 = y2 - y3

        val denom: Float = dy10 * dx32 - dx10 * dy32
        if (denom == 0f) {
            return null
        }

        // parameter along the first line, measured from (x1, y1)
        val t: Float = (dy32 * (x1 - x3) + (y3 - y1) * dx32) / denom
        return floatArrayOf(dx10 * t + x1, t * dy10 + y1)
    }

    /**
     * lines is a closed polygon of x,y pairs, such as rectToPoints returns. For each vertex it
     * forms the segment to the next vertex, and % n joins the last vertex back to the first.
     * Returns the nearest segment, the first one on ties, or null for an empty array. Example: for
     * the corners of 0,0,100,50 and point (10,20), the left edge at distance 10 beats the top edge
     * at 20.
     */
    @JvmStatic
    fun nearestSegment(point: FloatArray, lines: FloatArray): FloatArray? {
        val n = lines.size
        var line: FloatArray? = null
        var minDist: Float = Float.POSITIVE_INFINITY
        var i = 0
        while (i < n) {
            val p1 = FloatArray(4)
            p1[0] = lines[i]
            p1[1] = lines[(i + 1) % n]
            p1[2] = lines[(i + 2) % n]
            p1[3] = lines[(i + 3) % n]
            val offset = perpendicularOffset(point, p1)
            // Distance is measured to the infinite line, not the segment. A vertex repeated back
            // to back makes a zero-length segment, whose null offset makes the !! throw.
            val dist: Float = Math.sqrt((offset!![0] * offset[0] + offset[1] * offset[1]).toDouble()).toFloat()
            if (dist < minDist) {
                minDist = dist
                line = p1
            }
            i += 2
        }
        return line
    }

    /**
     * Dims imageRect outside two centered frames of the same size, one upright and one turned 90
     * degrees, then outlines both frames. Example: a 400×300 imageRect with ratios 0.5 gives
     * rectAL 200×150 and rectAL2 150×200, so the undimmed area is their cross-shaped union.
     */
    @JvmStatic
    fun drawCropOverlay(
        canvas: Canvas,
        imageRect: RectF,
        ratioX: Float,
        ratioY: Float,
        linePaint: Paint,
        overlayPaint: Paint
    ) {

        val effectiveWidth = imageRect.width() * ratioX
        val effectiveHeight = imageRect.height() * ratioY

        val centerX = imageRect.centerX()
        val centerY = imageRect.centerY()

        val rectAL = RectF()
        rectAL.left = centerX - effectiveWidth / 2
        rectAL.top = centerY - effectiveHeight / 2
        rectAL.right = centerX + effectiveWidth / 2
        rectAL.bottom = centerY + effectiveHeight / 2

        // rectAL2 swaps the effective width and height around the same center.
        val rectAL2 = RectF()
        rectAL2.top = centerY - effectiveWidth / 2
        rectAL2.left = centerX - effectiveHeight / 2
        rectAL2.bottom = centerY + effectiveWidth / 2
        rectAL2.right = centerX + effectiveHeight / 2

        // save and restore bracket the clip changes, so the outlines below are drawn without the
        // clip and later drawing on this canvas is unaffected.
        canvas.save()

        canvas.clipRect(imageRect)
        canvas.clipRect(rectAL, Region.Op.DIFFERENCE)
        canvas.clipRect(rectAL2, Region.Op.DIFFERENCE)
        // now the clip is imageRect minus rectAL and rectAL2

        canvas.drawPaint(overlayPaint)

        canvas.restore()
        // draw outer rect
        val p = Path()
        p.moveTo(rectAL.left, rectAL.top)
        p.lineTo(rectAL.right, rectAL.top)
        p.moveTo(rectAL.left, rectAL.top)
        p.lineTo(rectAL.left, rectAL.bottom)
        p.moveTo(rectAL.left, rectAL.bottom)
        p.lineTo(rectAL.right, rectAL.bottom)
        p.moveTo(rectAL.right, rectAL.top)
        p.lineTo(rectAL.right, rectAL.bottom)

        p.moveTo(rectAL2.left, rectAL2.top)
        p.lineTo(rectAL2.right, rectAL2.top)
        p.moveTo(rectAL2.right, rectAL2.top)
        p.lineTo(rectAL2.right, rectAL2.bottom)
        p.moveTo(rectAL2.left, rectAL2.bottom)
        p.lineTo(rectAL2.right, rectAL2.bottom)
        p.moveTo(rectAL2.left, rectAL2.top)
        p.lineTo(rectAL2.left, rectAL2.bottom)

        canvas.drawPath(p, linePaint)

    }

    /**
     * Draws thirds lines: two vertical and two horizontal, at one and two thirds of r. Example: a
     * 300-wide r gives x at left + 100 and left + 200. Each call builds a new half-transparent
     * white 2 px stroke Paint.
     */
    @JvmStatic
    fun drawGrid(canvas: Canvas, r: RectF) {
        var i: Int
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.color = Color.argb(128, 255, 255, 255)
        paint.strokeWidth = 2f

        val width = r.width() / 3.0f
        val height = r.height() / 3.0f

        i = 0
        var x = r.left + width
        while (i < 2) {
            canvas.drawLine(x, r.top, x, r.bottom, paint)
            x += width
            i++
        }

        i = 0
        var y = r.top + height
        while (i < 2) {
            canvas.drawLine(r.left, y, r.right, y, paint)
            y += height
            i++
        }
    }

    /**
     * Shades outline minus anchor with four rects set out like a pinwheel: a top strip to
     * anchor.right, a right strip down to anchor.bottom, a bottom strip from anchor.left and a
     * left strip from anchor.top. They do not overlap, so a translucent paint lands on each spot
     * once. anchor is expected to lie within outline.
     */
    @JvmStatic
    fun drawOutsideRects(
        canvas: Canvas,
        outsideRectPaint: Paint,
        anchor: RectF,
        outline: RectF
    ) {
        canvas.drawRect(outline.left, outline.top, anchor.right, anchor.top, outsideRectPaint)
        canvas.drawRect(anchor.right, outline.top, outline.right, anchor.bottom, outsideRectPaint)
        canvas.drawRect(anchor.left, anchor.bottom, outline.right, outline.bottom, outsideRectPaint)
        canvas.drawRect(outline.left, anchor.top, anchor.left, outline.bottom, outsideRectPaint)
    }

    /**
     * Square mode draws only corner handles and needs edgesToDraw to be 0 or exactly one corner
     * value; any other value, such as 1, draws nothing. Otherwise handles go at edge midpoints,
     * one for each set bit, so 3 draws the left and top midpoints.
     */
    @JvmStatic
    fun drawHandles(
        canvas: Canvas,
        handle: Drawable,
        handleSize: Int,
        imageRect: RectF,
        squareRect: Boolean,
        edgesToDraw: Int
    ) {
        // 0 draws every handle; corners are 3, 6, 9, 12; edge bits are 1 (left), 2 (top), 4 (right), 8 (bottom)
        val mDrawAllEdges = edgesToDraw == 0
        if (squareRect) {
            if ((edgesToDraw == 3 || mDrawAllEdges))
                drawDrawableCentered(
                    canvas,
                    handle,
                    handleSize,
                    imageRect.left,
                    imageRect.top
                )
            if ((edgesToDraw == 6 || mDrawAllEdges))
                drawDrawableCentered(
                    canvas,
                    handle,
                    handleSize,
                    imageRect.right,
                    imageRect.top
                )
            if ((edgesToDraw == 9 || mDrawAllEdges))
                drawDrawableCentered(
                    canvas,
                    handle,
                    handleSize,
                    imageRect.left,
                    imageRect.bottom
                )
            if ((edgesToDraw == 12 || mDrawAllEdges))
                drawDrawableCentered(
                    canvas,
                    handle,
                    handleSize,
                    imageRect.right,
                    imageRect.bottom
                )
        } else {
            if ((edgesToDraw and 2) != 0 || mDrawAllEdges) drawDrawableCentered(
                canvas,
                handle,
                handleSize,
                imageRect.centerX(),
                imageRect.top
            )
            if ((edgesToDraw and 8) != 0 || mDrawAllEdges) drawDrawableCentered(
                canvas,
                handle,
                handleSize,
                imageRect.centerX(),
                imageRect.bottom
            )
            if ((edgesToDraw and 1) != 0 || mDrawAllEdges) drawDrawableCentered(
                canvas,
                handle,
                handleSize,
                imageRect.left,
                imageRect.centerY()
            )
            if ((edgesToDraw and 4) != 0 || mDrawAllEdges) drawDrawableCentered(
                canvas,
                handle,
                handleSize,
                imageRect.right,
                imageRect.centerY()
            )
        }
    }

    /**
     * Centers an intrinsicSize square on (x,y). The coordinates are truncated toward zero and the
     * half size rounds down. Example: size 25 at (100.7,50.2) gives half 12 and bounds 88,38 to
     * 113,63. The drawable's bounds are overwritten, so a shared drawable keeps the last bounds
     * set.
     */
    @JvmStatic
    fun drawDrawableCentered(
        c: Canvas,
        mResizeDrawableWidth: Drawable,
        intrinsicSize: Int,
        x: Float,
        y: Float
    ) {
        val drawableWidth = intrinsicSize / 2
        val left = x.toInt() - drawableWidth
        val top = y.toInt() - drawableWidth
        mResizeDrawableWidth.setBounds(left, top, left + intrinsicSize, top + intrinsicSize)
        mResizeDrawableWidth.draw(c)
    }

    /**
     * Matches two product type keys. Both are also in isBasketOrderItem's set, so every goods item
     * is a basket item. A null productType gives false.
     */
    @JvmStatic
    fun isGoodsOrderItem(orderItem: OrderItem): Boolean {
        val productType = orderItem.productType
        return productType != null && (productType.key == "100010"
                || productType.key == "100011")
    }

    @JvmStatic
    fun isBasketOrderItem(orderItem: OrderItem): Boolean {
        val productType = orderItem.productType
        return productType != null && (productType.key == "100000"
                || productType.key == "100001"
                || productType.key == "100010"
                || productType.key == "100011")
    }

    /**
     * Product name, then a space and the type name when that name is non-empty. With no product
     * name the result starts with a space: a null name and type "X" give " X", and with neither
     * the result is "".
     */
    @JvmStatic
    fun getOrderItemName(item: OrderItem): String {
        var name: String = item.productName?.takeIf { it.isNotEmpty() } ?: ""
        val productType = item.productType
        if (productType != null && !productType.name.isNullOrEmpty()) {
            name = name + " " + productType.name
        }
        return name
    }

    /**
     * Sums item amounts, counting a null amount or a null item list as zero, so an order without
     * items totals BigDecimal.ZERO. BigDecimal addition is exact and keeps the larger scale: 1.5
     * plus 2.25 gives 3.75.
     */
    @JvmStatic
    fun getTotalAmount(order: Order): BigDecimal {
        return order.orderItems.orEmpty().map { it.amount ?: BigDecimal.ZERO }
            .fold(BigDecimal.ZERO) { a1, a2 -> a1.add(a2) }
    }

    /**
     * Returns the first pack with an equal id; a null photoPackId matches a pack whose id is null.
     */
    @JvmStatic
    fun findPhotoPackById(top: Top, photoPackId: String?): PhotoPack? {
        //get album from top
        for (pack in top.photoPacks.orEmpty()) {
            if (pack.id == photoPackId) {
                return pack
            }
        }
        return null
    }

    /**
     * Inserts an order basket in its own transaction through the DAO implementation's insertion
     * adapter. A non-null marker throws before anything is written.
     */
    @JvmStatic
    fun refreshOrderBasketDefault(dao: OrderBasketDao, basket: OrderBasket?, mask: Int, marker: Any?) {
        if (marker != null) {
            throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: refreshOrderBasket")
        }
        var orderBasket = basket
        // With bit 1 of mask set, the passed basket is ignored and a new OrderBasket with a random
        // UUID string is inserted instead.
        if (mask and 1 != 0) {
            orderBasket = OrderBasket(1, UUID.randomUUID().toString())
        }
        val daoImpl = dao as OrderBasketDaoImpl
        daoImpl.database.assertNotSuspendingTransaction()
        daoImpl.database.beginTransaction()
        try {
            daoImpl.__insertionAdapterOfOrderBasket.insert(orderBasket)
            daoImpl.database.setTransactionSuccessful()
        } finally {
            daoImpl.database.endTransaction()
        }
    }

    /**
     * Bit 1 of mask replaces flag with false, and a non-null marker throws. requireNoNulls throws
     * IllegalArgumentException if the DAO result holds a null.
     */
    @JvmStatic
    fun findNewListDefault(dao: NewListDao, flag: Boolean, mask: Int, marker: Any?): Array<Int> {
        if (marker != null) {
            throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: findNewList")
        }
        val value = if (mask and 1 != 0) false else flag
        return dao.getIdsByRead(value).requireNoNulls()
    }

    /**
     * True when every char is a Unicode decimal digit, so full-width digits count too. An empty
     * string gives true because any finds nothing.
     */
    @JvmStatic
    fun isAllDigits(value: String): Boolean {
        return !value.toCharArray().toList().any { !it.isDigit() }
    }

    /**
     * Joins the parts with no separator and drops province when it equals city. Example: province
     * "A", city "A" and district "B" give "AB"; "P", "C" and "D" give "PCD".
     */
    @JvmStatic
    fun getRegionName(address: Address): String {
        return if (address.province == address.city) {
            address.city + address.district
        } else {
            address.province + address.city + address.district
        }
    }

    @JvmStatic
    fun getFullAddress(address: Address): String {
        // The region name followed directly by the detail, with no separator.
        return getRegionName(address) + address.detail
    }

    /**
     * Inverse of toWorkState. Both functions must keep the same 0–5 numbering, because an int
     * written here is read back there. The else branch covers any State outside these six.
     */
    @JvmStatic
    fun workStateToInt(state: WorkInfo.State): Int {
        return when (state) {
            WorkInfo.State.ENQUEUED -> 0
            WorkInfo.State.RUNNING -> 1
            WorkInfo.State.SUCCEEDED -> 2
            WorkInfo.State.FAILED -> 3
            WorkInfo.State.BLOCKED -> 4
            WorkInfo.State.CANCELLED -> 5
            else -> {
                throw java.lang.IllegalArgumentException("Could not convert $state to int")
            }
        }
    }

    /**
     * Create a State from an int stored in a database.
     *
     * @param state The int value start from 0
     * @return A State
     */
    @JvmStatic
    fun toWorkState(state: Int): WorkInfo.State {
        // Any int outside 0–5 throws instead of falling back to a default state.
        return when (state) {
            0 -> WorkInfo.State.ENQUEUED
            1 -> WorkInfo.State.RUNNING
            2 -> WorkInfo.State.SUCCEEDED
            3 -> WorkInfo.State.FAILED
            4 -> WorkInfo.State.BLOCKED
            5 -> WorkInfo.State.CANCELLED
            else -> {
                throw java.lang.IllegalArgumentException("Could not convert $state to State")
            }
        }
    }

    /**
     * @param backoffPolicy The int value start from 0
     * @return A Backoff Policy
     */
    @JvmStatic
    fun toBackoffPolicy(backoffPolicy: Int): BackoffPolicy {
        // Only 0 and 1 are accepted; any other value throws IllegalArgumentException.
        return when (backoffPolicy) {
            0 -> BackoffPolicy.EXPONENTIAL
            1 -> BackoffPolicy.LINEAR
            else -> {
                throw java.lang.IllegalArgumentException("Could not convert $backoffPolicy to BackoffPolicy")
            }
        }
    }

    /**
     * @param networkType The int value start from 0
     * @return A NetworkType
     */
    @JvmStatic
    fun toNetworkType(networkType: Int): NetworkType {
        // Values outside 0–4 throw IllegalArgumentException instead of falling back to
        // NOT_REQUIRED.
        return when (networkType) {
            0 -> NetworkType.NOT_REQUIRED
            1 -> NetworkType.CONNECTED
            2 -> NetworkType.UNMETERED
            3 -> NetworkType.NOT_ROAMING
            4 -> NetworkType.METERED
            else -> {
                throw java.lang.IllegalArgumentException("Could not convert $networkType to NetworkType")
            }
        }
    }
}
