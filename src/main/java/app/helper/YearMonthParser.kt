/*
 * Parses a yyyyMM string into epoch milliseconds for local midnight on the first day of that
 * month.
 */
package app.helper

import java.text.SimpleDateFormat
import java.util.Locale

class YearMonthParser {
    fun parseMonthToMillis(yearAndMonth: String): Long { // yyyyMM → 到毫秒（17位）
        return SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault())
            .parse(yearAndMonth + "01000000000")
            .getTime()
    }
}
