package co.velririx.albus.china.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Waits for work the app does on its own threads (loaders, Rx, WorkManager, S3 transfers) by
 * running the main looper's tasks until [condition] holds, or fails after [timeoutMillis].
 */
object ImageSelectWait {

    /** Robolectric's clock stands still between idles, so the timeout counts real time. */
    private fun realTime() = System.nanoTime() / 1_000_000

    fun until(timeoutMillis: Long = 20_000, message: String = "condition", condition: () -> Boolean) {
        val deadline = realTime() + timeoutMillis
        while (true) {
            // The clock moves on with the wait, so delayed tasks (Picasso's batches) come due too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            if (realTime() > deadline) throw AssertionError("Timed out waiting for $message")
            Thread.sleep(20)
        }
    }
}
