package co.velririx.albus.china.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Waiting for the address screens' work that finishes on other threads (Retrofit calls, coroutines). */
object AddressWait {

    /** Runs the main looper until [condition] holds; fails after [timeoutMs]. */
    fun until(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for the condition" }
            Thread.sleep(20)
        }
    }
}
