/*
 * Turns a byte position into a rounded whole percent of the length.
 */
package app.download.client.transfer

import kotlin.math.roundToInt

object PercentCalculator {
    fun percent(position: Int, contentLength: Int): Int {
        // Float math avoids Int overflow, so 8192 of 10000 gives 82.
        return ((position * 100f / contentLength).roundToInt())
    }
}
