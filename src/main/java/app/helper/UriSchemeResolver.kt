/*
 * Returns getUriQueryParam at index 0 for albus URIs and at index 1 for https URIs; any other
 * scheme gives null.
 */
package app.helper

import android.net.Uri
import app.util.getUriQueryParam

class UriSchemeResolver {
    fun resolveUriPath(data: Uri?): String? {
        return data?.run {
            when (scheme) {
                "albus" -> data.getUriQueryParam(0)
                "https" -> data.getUriQueryParam(1)
                else -> null
            }
        }
    }
}
