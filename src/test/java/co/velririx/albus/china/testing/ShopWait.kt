package co.velririx.albus.china.testing

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Waiting for the shop's (and the other screens') background work in tests. */
object ShopWait {

    /**
     * Runs the main looper until [condition] holds, for work that the app hands to background
     * threads (coroutines, Retrofit, Room) and that comes back on the main thread; fails after
     * [timeoutMillis].
     */
    fun until(message: String = "condition", timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $message")
            Thread.sleep(10)
        }
    }
}
