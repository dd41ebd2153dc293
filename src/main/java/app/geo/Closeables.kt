/*
 * A null closeable does nothing; exceptions other than IOException still reach the caller.
 */
package app.geo

import java.io.Closeable
import java.io.IOException

/**
 * Closes closeable, if there is one, and ignores an IOException from the close.
 */
fun closeQuietly(closeable: Closeable?) {
    try {
        closeable?.close()
    } catch (ignore: IOException) {
    }
}
