package co.velririx.albus.china.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Waits for work the app does on its own threads (loaders, Rx, WorkManager, S3 transfers) by
 * running the main looper's tasks until [condition] holds, or fails after [timeoutMillis].
 */
object ImageSelectWait {

    fun until(timeoutMillis: Long = 20_000, message: String = "condition", condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("Timed out waiting for $message")
            Thread.sleep(20)
        }
    }
}
