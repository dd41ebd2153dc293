/*
 * Reads image metadata from Android's MediaStore into GalleryItem records, and turns stored items
 * into album entries with photo counts. getGallery matches each image row to a thumbnail path by
 * image id, fills in missing dates and sizes from EXIF or a full decode, and returns the list.
 * buildGalleryViews counts stored rows per display name through Room and puts a leading all-photos
 * entry first, whose count is the sum of the others.
 */
package app.gallery.display

import app.chat.state.share.AlbumItem
import app.data.dao.GalleryItemAccess
import app.data.dao.GalleryItemDao
import android.content.ContentResolver
import android.content.Context
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.provider.MediaStore
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import co.velririx.albus.china.R
import co.velririx.albus.china.data.database.model.GalleryItem
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class GalleryLoader {

    companion object {
        private const val SORT_BY_DATE_TAKEN_DESC = "datetaken DESC"

        private const val SORT_BY_IMAGE_ID_DESC = "image_id DESC"

        /**
         * Bound in order to the three MIME_TYPE placeholders in getGallery's selection, so only
         * JPEG, PNG and HEIF rows are read.
         */
        private val IMAGE_MIME_TYPES = arrayOf(
            "image/jpeg",
            "image/png",
            "image/heif"
        )
        private val GALLERY_PROJECTION = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.ORIENTATION,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
        )

        private val THUMBNAIL_PROJECTION = arrayOf(
            MediaStore.Images.Thumbnails.DATA,
            MediaStore.Images.Thumbnails.IMAGE_ID
        )

        /**
         * Selection argument that limits the thumbnail query to MINI_KIND thumbnails.
         */
        private val THUMBNAIL_KIND_ARGS = arrayOf(MediaStore.Images.Thumbnails.MINI_KIND.toString())

        /**
         * Returns one GalleryItem per image row that has a file path, newest date taken first. It
         * returns an empty list when the image query returns no cursor.
         */
        fun getGallery(contentResolver: ContentResolver): List<GalleryItem> {
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            uri.buildUpon().appendQueryParameter("limit", "10").build()

            Timber.d("getGallery: call query")
            var cursor = contentResolver.query(
                uri,
                GALLERY_PROJECTION,
                MediaStore.Images.Media.MIME_TYPE + " = ?"
                    + " OR "
                    + MediaStore.Images.Media.MIME_TYPE + " = ?"
                    + " OR "
                    + MediaStore.Images.Media.MIME_TYPE + " = ?",
                IMAGE_MIME_TYPES,
                SORT_BY_DATE_TAKEN_DESC
            )

            val thumbNailCursor = contentResolver.query(
                android.provider.MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                THUMBNAIL_PROJECTION,
                android.provider.MediaStore.Images.Thumbnails.KIND + " = ? AND " +
                        android.provider.MediaStore.Images.Thumbnails.IMAGE_ID,
                GalleryLoader.THUMBNAIL_KIND_ARGS,
                SORT_BY_IMAGE_ID_DESC
            )

            val galleryList = ArrayList<GalleryItem>()
            // A null cursor is reported to Crashlytics, and the thumbnail cursor is closed here
            // because the use block below is never reached.
            if (cursor == null) {
                Timber.w("getGalleryData: cursor is null.")
                FirebaseCrashlytics.getInstance().recordException(IllegalStateException("getGalleryData: cursor is null "))
                thumbNailCursor?.close()
                return galleryList
            }
            Timber.d("getGallery: cursor.getCount() ${cursor?.count}")


            // Parallel lists: index k of longList is the image id whose thumbnail path sits at
            // index k of thumbNailPathList.
            val longList = ArrayList<Long>()
            val thumbNailPathList = ArrayList<String>()


            // use closes the thumbnail cursor once both lists are filled; a null cursor leaves
            // them empty, so every item gets an empty thumbnail path.
            thumbNailCursor?.use {
                Timber.d("getGallery: thumbNailCursor.getCount() ${it.count}")
                if (it.moveToFirst()) {
                    do {
                        val imageId = it.getLong(it.getColumnIndex(android.provider.MediaStore.Images.Thumbnails.IMAGE_ID))
                        val thumbNailPath = it.getString(it.getColumnIndex(android.provider.MediaStore.Images.Thumbnails.DATA))
                        longList.add(imageId)
                        thumbNailPathList.add(thumbNailPath)
                    } while (it.moveToNext())
                }
            }
            Timber.d("getGallery: longList.size() ${longList.size}")
            if (cursor.moveToFirst()) {
                do {
                    val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                    var dateTaken = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN))
                    var exifHead: ExifInterface? = null

                    // DATE_TAKEN of 0 falls back to DATE_ADDED, which MediaStore stores in
                    // seconds.
                    if (dateTaken == 0L) {
                        dateTaken = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED))
                    }
                    val dateStr = dateTaken.toString()
                    // Any value of 10 or fewer digits is treated as seconds and scaled to
                    // milliseconds, e.g. 123456789 becomes 123456789000; millisecond values
                    // already have 13 digits.
                    if (dateStr.length <= 10) {
                        dateTaken *= 1000
                    }
                    // Only a still non-positive date triggers EXIF. exifHead stays null if the
                    // file can't be opened, and that is also checked later before a size lookup.
                    if (dateTaken <= 0L) {
                        try {
                            exifHead = ExifInterface(path)
                        } catch (e: Exception) {
                        }
                        if (exifHead != null) {
                            val dateTakenStr = exifHead.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
                            if (dateTakenStr != null) {
                                try {
                                    // EXIF DateTimeOriginal uses colons in the date part; it is
                                    // parsed in the device's default time zone, and an unparseable
                                    // value leaves dateTaken unchanged.
                                    SimpleDateFormat("yyyy:MM:dd HH:mm:ss")
                                        .parse(dateTakenStr)?.let { dateTaken = it.time }
                                } catch (ex: ParseException) {
                                }

                            }
                        }
                    }
                    // If EXIF gave no date, DATE_ADDED is read again and scaled the same way, so a
                    // row with no date anywhere ends up with 0.
                    if (dateTaken == 0L) {
                        dateTaken = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED))
                        if (dateTaken.toString().length <= 10) {
                            dateTaken *= 1000
                        }
                    }
                    val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                    // indexOf scans the whole id list for each image, so this matching grows with
                    // images times thumbnails; no match gives an empty thumbnail path.
                    var containsId = longList.contains(id)
                    var listIndex = longList.indexOf(id)
                    var thumbNail = if (containsId && listIndex != -1) thumbNailPathList[listIndex] else ""

                    var name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                    if (name.isNullOrEmpty()) {
                        name = ""
                    }

                    val displayId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID))

                    // Inside do-while, continue jumps to the moveToNext condition, so the cursor
                    // still advances and the pathless row is simply not added.
                    if (path.isNullOrEmpty()) {
                        continue
                    }

                    var width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH))
                    var height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT))
                    // A zero width or height is retried from EXIF, reusing the ExifInterface
                    // opened for the date if there is one.
                    if (0 == width || 0 == height) {
                        if (exifHead == null) {
                            try {
                                exifHead = ExifInterface(path)
                            } catch (e: Exception) {
                            }

                        }
                        if (exifHead != null) {
                            width = exifHead.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
                            height = exifHead.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
                        }
                    }
                    // Last resort for size: the whole image is decoded into memory just to read
                    // its dimensions, and the bitmap is recycled right after. Failures are
                    // reported with the path, and the size stays 0.
                    if (0 == width || 0 == height) {
                        val file = File(path)
                        try {
                            val fis = FileInputStream(file)

                            val bm = BitmapFactory.decodeStream(fis)
                            if (bm != null) {
                                width = bm.width
                                height = bm.height
                                bm.recycle()
                            }
                            fis.close()

                        } catch (ex: FileNotFoundException) {
                            FirebaseCrashlytics.getInstance().recordException(Throwable("FileNotFoundException path [$path] getLocalizedMessage[${ex.localizedMessage}] getMessage[${ex.message}"))
                        } catch (ex: IOException) {
                            FirebaseCrashlytics.getInstance().recordException(Throwable("IOException path [$path] getLocalizedMessage[${ex.localizedMessage}] getMessage[${ex.message}"))
                        } catch (ex: NegativeArraySizeException) {
                            FirebaseCrashlytics.getInstance().recordException(Throwable("NegativeArraySizeException path [$path] getLocalizedMessage[${ex.localizedMessage}] getMessage[${ex.message}"))
                        } catch (e: Exception) {
                        }
                    }
                    var imageRotation =
                        cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION))

                    // The date is stored as a millisecond string, which AlbumDetailRepository
                    // later parses with toLong.
                    galleryList.add(
                        GalleryItem(
                            id.toString(), displayId, name,
                            path, thumbNail,
                            imageRotation, dateTaken.toString(),
                            width, height
                        )
                    )
                } while (cursor.moveToNext())
            }
            // Only the image cursor needs closing here; the thumbnail cursor was closed by use.
            cursor.close()

            return galleryList
        }


        /**
         * Builds album entries from stored items. latestGallery must not be empty, because its
         * first item supplies the all-photos cover and index 0 would throw.
         */
        fun buildGalleryViews(context: Context, galleryItemDao: GalleryItemAccess): ArrayList<AlbumItem> {
            val albumItemList = ArrayList<AlbumItem>()
            // The cast throws ClassCastException for any other GalleryItemAccess; it is needed to
            // reach the Room database for the raw count query.
            val galleryItemDaoImpl = galleryItemDao as GalleryItemDao

            val latestGallery = galleryItemDao.getLatestGalleryItems()

            Timber.d("setGalleryView: getDisplayName ${latestGallery.size}")
            val galleryDisplayList = ArrayList<GalleryDisplay>()
            var allQuantity = 0
            for (i in latestGallery) {
                val displayNameFlag = i.displayName

                // Counts stored rows sharing this item's display_name; with no matching row
                // moveToFirst fails and the count is 0.
                val sql = "SELECT count(*) FROM GalleryItem where display_name = ? group by display_name"
                val requestStmt = RoomSQLiteQuery.acquire(sql, 1)
                // A null name is bound as NULL, and display_name = NULL matches no row in SQL, so
                // such an entry counts 0 and is skipped later.
                if (null == displayNameFlag) {
                    requestStmt.bindNull(1)
                } else {
                    requestStmt.bindString(1, displayNameFlag)
                }

                // Room's guard that this blocking query is not run inside a suspending
                // transaction.
                galleryItemDaoImpl.database.assertNotSuspendingTransaction()
                val _cursor = query(galleryItemDaoImpl.database, requestStmt, false, null)
                try {
                    var _result = if (_cursor.moveToFirst()) {
                        _cursor.getInt(0)
                    } else {
                        0
                    }
                    allQuantity += _result

                    galleryDisplayList.add(GalleryDisplay(i, _result))
                } finally {
                    _cursor.close()
                    requestStmt.release()
                }


            }

            // The all-photos entry takes its image, id and size from the first stored item and its
            // bucket id and name from string resources.
            val allItem =
                GalleryItem(
                    latestGallery[0].mediaId,
                    context.getString(R.string.gallery_all_photos_bucket_id),
                    context.getString(R.string.gallery_all_photos_bucket_display_name),
                    latestGallery[0].path,
                    latestGallery[0].thumbNailPath,
                    latestGallery[0].imageRotation,
                    latestGallery[0].dateTaken,
                    latestGallery[0].width,
                    latestGallery[0].height
                )

            // Inserted at index 0 so the all-photos entry comes first; its count is the sum of the
            // per-name counts.
            galleryDisplayList.add(0, GalleryDisplay(allItem, allQuantity))

            for (galleryItem in galleryDisplayList) {

                val displayNameFlag = galleryItem.galleryItem.displayName
                val quantity = galleryItem.quantity
                // Entries with no counted rows are left out, including all-photos when the sum is
                // 0.
                if (0 == quantity) {
                    continue
                }

                val albumItem = AlbumItem()
                albumItem.type = AlbumItem.Type.DEVICE_ITEM
                albumItem.displayName = displayNameFlag
                // Any entry whose display name equals the all-photos string gets the flag, not
                // only the inserted one.
                if (albumItem.displayName == context.getString(R.string.gallery_all_photos_bucket_display_name)) {
                    albumItem.isAllPhotos = true
                }
                albumItem.path = galleryItem.galleryItem.path
                // mediaId must be a non-null numeric string or this throws; items from getGallery
                // carry the MediaStore _ID.
                albumItem.id = galleryItem.galleryItem.mediaId!!.toLong()
                albumItem.rotation = galleryItem.galleryItem.imageRotation
                albumItem.count = quantity

                albumItemList.add(albumItem)

            }
            return albumItemList
        }
    }

}
