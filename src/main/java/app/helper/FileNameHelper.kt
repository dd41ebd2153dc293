/*
 * Derives text for files: a month label from a string resource, and a share image's file name from
 * its path.
 */
package app.helper

import android.content.Context
import co.velririx.albus.china.R
import java.util.Calendar

class FileNameHelper(val context: Context) {
    fun getMonthFileName(timeMillis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(timeMillis)
        // Calendar.MONTH counts from 0, so the +1 passes months to the resource as 1 to 12.
        return context.getString(
            R.string.month_file_name,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1
        )
    }

    fun extractShareImageName(path: String): String? {
        val startIndex = path.indexOf("/share_image/")
        val endIndex = path.indexOf(".jpg")
        if (startIndex == -1 || endIndex == -1) return null
        val startNameIndex = startIndex + "/share_image/".length
        val endNameIndex = endIndex + ".jpg".length
        // The name keeps its extension: "/x/share_image/a.jpg" gives "a.jpg".
        return path.substring(startNameIndex, endNameIndex)
    }
}
