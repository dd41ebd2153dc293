package co.velririx.albus.china.testing

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * For the sign-in tests: runs the main looper, moving its clock on in small steps (the screens
 * wait 100 ms before they check their fields, the countdown ticks each second), until [condition]
 * holds; the server calls run on real threads meanwhile. Fails after [timeoutMs] of real time.
 */
object SignInLooper {
    fun idleUntil(message: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            looper.idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("Timed out waiting: $message")
            Thread.sleep(10)
        }
    }
}
