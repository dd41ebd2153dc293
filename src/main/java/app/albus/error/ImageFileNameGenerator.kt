/*
 * Builds a unique JPEG file name from a month taken from a timestamp, an optional EXIF capture
 * day, a manual or automatic flag, and a random UUID.
 */
package app.albus.error

import android.media.ExifInterface
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

class ImageFileNameGenerator {

    /**
     * Builds a name like "order-yyyyMM-[date-yyyyMMdd-](m-|a-)<uuid>.jpg".
     * The date part comes from the image's EXIF DateTime and is left out when it can't be read.
     */
    fun generateFileName(isManual: Boolean, time: Long, filePath: String): String {
        var fileName = ""
        // The time argument is in epoch milliseconds; only its year and month go into the name.
        fileName += String.format("order-%s-", DateFormat.format("yyyyMM", time))
        fileName += try {
            val attribute = ExifInterface(filePath).getAttribute("DateTime")
            if (attribute != null) {
                // Expects EXIF's "yyyy:MM:dd HH:mm:ss" form. A value like "YYYY:MM:DD hh:mm:ss"
                // becomes "date-YYYYMMDD-", and an unparsable value is caught below and leaves the
                // part out.
                val date = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.JAPAN).parse(attribute)
                val dateTime = date.time
                // An epoch-zero capture time is treated as unreadable and adds no date part.
                if (dateTime != 0L) {
                    String.format("date-%s-", DateFormat.format("yyyyMMdd", dateTime))
                } else {
                    ""
                }
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
        // The flag selects the prefix, so automatic images get "a-" and manual ones get "m-".
        fileName += if (isManual) "m-" else "a-"
        // The random UUID keeps names distinct even when the month, date and flag all match.
        fileName += String.format("%s.jpg", UUID.randomUUID())
        return fileName
    }

}
