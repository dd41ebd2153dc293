/*
 * Logs a one-time analytics event the first time the album detail screen starts. A boolean
 * preference, keyed by a string resource, records that it happened.
 */
package app.album.ui

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.util.PreferenceHelper
import co.velririx.albus.china.R
import common.util.StringUtils

class AlbumDetailTipViewModel(private val preferences: AnalyticsTracker) : ViewModel() {

    fun markFirstAlbumDetailStart() {
        val context = preferences.context
        // A missing key counts as false, so the first run logs the event.
        if (!PreferenceHelper.getPreferences(context).getBoolean(
                context.getString(R.string.preferences_name_first_album_detail_screen_start), false)) {
            preferences.logEvent("first_album_detail_screen_start")
            // Stored only after logging, so every later start skips the event.
            StringUtils.putBoolean(
                context, R.string.preferences_name_first_album_detail_screen_start,
                PreferenceHelper.getEditor(context), true)
        }
    }
}
