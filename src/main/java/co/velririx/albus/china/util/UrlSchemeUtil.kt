/*
 * Turns a deep link's query into a plain list of values and reports failed requests as a toast;
 * both are static so Java callers can use them directly.
 */
package co.velririx.albus.china.util

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import co.velririx.albus.china.R
import timber.log.Timber

/**
 * Helpers for the screens that a deep link (albus://… or https://deeplink.example/…) opens.
 */
object UrlSchemeUtil {

    /**
     * The values of the link's query parameters, in the order the link gives them: for
     * albus://share?yearAndMonth=202401&referrer=x this is [202401, x]. No link gives an empty list.
     */
    @JvmStatic
    fun getQueryList(uri: Uri?): ArrayList<String> {
        val values = ArrayList<String>()
        // queryParameterNames throws on an opaque URI such as mailto:x, so such a link gives an
        // empty list as well.
        if (uri == null || uri.isOpaque) {
            return values
        }
        for (name in uri.queryParameterNames) {
            // For a repeated name only the first value is kept, because getQueryParameter returns
            // the first.
            uri.getQueryParameter(name)?.let { values.add(it) }
        }
        return values
    }

    /**
     * Tells the user that a request failed, as a toast of the given length (Toast.LENGTH_SHORT
     * or Toast.LENGTH_LONG), with the error's message or the generic one.
     */
    @JvmStatic
    fun showError(activity: Activity, error: Exception, duration: Int) {
        Timber.e(error)
        // A null or blank message falls back to the generic text.
        val message = error.localizedMessage?.takeIf { it.isNotBlank() }
            ?: activity.getString(R.string.error_message_unknown)
        Toast.makeText(activity, message, duration).show()
    }
}
