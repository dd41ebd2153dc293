/*
 * Parses and formats dates in the pattern yyyy-MM-dd'T'HH:mm:ssX, and null passes straight through
 * as null. Each call builds its own SimpleDateFormat, so no formatter instance is shared between
 * threads. Parsing text that does not match the pattern throws ParseException rather than
 * returning null.
 */
package app.data.converter

import java.text.SimpleDateFormat
import java.util.Date

class DateConverter {

    fun parseDate(dateStr: String?): Date? {
        return when(dateStr) {
            null -> null
            else -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX").parse(dateStr)
        }
    }

    fun formatDate(date: Date?): String? {
        return when(date) {
            null -> null
            else -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX").format(date)
        }
    }
}
