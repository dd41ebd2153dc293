/*
 * Logs a one-time analytics event on the first album list start. A boolean preference named by a
 * string resource marks it as done.
 */
package app.album.ui

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.util.PreferenceHelper
import co.velririx.albus.china.R
import common.util.StringUtils

class AlbumListTipViewModel(private val preferences: AnalyticsTracker) : ViewModel() {

    fun markFirstAlbumListStart() {
        val context = preferences.context
        // An absent key reads as false, so the first start gets through.
        if (!PreferenceHelper.getPreferences(context).getBoolean(
                context.getString(R.string.preferences_name_first_album_list_screen_start), false)) {
            preferences.logEvent("first_album_list_screen_start")
            // Set to true after logging, which keeps the event from firing again.
            StringUtils.putBoolean(
                context, R.string.preferences_name_first_album_list_screen_start,
                PreferenceHelper.getEditor(context), true)
        }
    }
}
