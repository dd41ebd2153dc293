/*
 * Meant to run off the main thread. It waits about half a second, then posts to the content layout
 * so that the UI thread shows a toast naming the month of activity.monthFirstDate.
 */
package app.album.ui

import app.util.AppUtils
import co.velririx.albus.china.R
import co.velririx.albus.china.ui.album.AlbumListActivity
import common.util.StringUtils
import java.util.Calendar

internal class AlbumListUacRunnable(private val activity: AlbumListActivity) : Runnable {

    override fun run() {
        try {
            // Blocks the calling thread, so running this on the UI thread would freeze it.
            Thread.sleep(500)
        } catch (ignored: InterruptedException) {
        }

        // Posting moves the toast and the flag change onto the UI thread.
        activity.binding.contentLayout.post {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = activity.monthFirstDate
            val monthYear = StringUtils.formatCalendar(calendar, 2, 1)
            AppUtils.showToast(
                activity,
                activity.getString(R.string.gallery_list_uac_toast, monthYear))
            // Cleared only after the toast has been shown.
            activity.isDirectShow = false
        }
    }
}
