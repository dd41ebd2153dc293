/*
 * Parses an error response body string into ErrorBody with the Gson built by GsonFactory. It
 * returns null instead of throwing.
 */
package app.albus.error

import co.velririx.albus.china.data.model.error.ErrorBody
import com.google.gson.stream.JsonReader
import java.io.StringReader
import timber.log.Timber

class ErrorParser(private val gsonProvider: GsonProvider) {

    fun parseErrorBody(source: String?): ErrorBody? {
        return when {
            // Null or empty input returns null before any JSON reader is created.
            source.isNullOrEmpty() -> null
            else -> {
                try {
                    val reader = JsonReader(StringReader(source))
                    (gsonProvider as GsonFactory).createGson().fromJson<ErrorBody>(reader, ErrorBody::class.java)
                } catch (e: Exception) {
                    // Any failure during parsing, including malformed JSON, is logged and turned
                    // into null.
                    Timber.e(e)
                    null
                }
            }
        }
    }
}
