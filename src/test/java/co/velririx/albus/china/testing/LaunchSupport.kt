package co.velririx.albus.china.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * What the launch tests and the start command need of the host: a wait for the work that the app
 * runs on background threads.
 */
object LaunchSupport {

    /**
     * Runs the main looper until [condition] holds, while the app's coroutines and server calls
     * finish on their own threads. Returns false if it still does not hold after [timeoutMillis].
     */
    fun idleUntil(timeoutMillis: Long = 60_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }
}
