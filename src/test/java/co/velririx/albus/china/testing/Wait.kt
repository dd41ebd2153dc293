/*
 * Polls a condition between runs of Robolectric's main looper, sleeping 10 ms of real time between
 * rounds so background threads can post their results. holds returns the outcome; until turns
 * false into a test failure.
 */
package co.velririx.albus.china.testing

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Waiting in tests for the work the app does on its own threads (coroutines, Retrofit, Room,
 * WorkManager, S3 transfers) and hands back to the main thread.
 */
object Wait {

    /**
     * Runs the main looper until [condition] holds, moving its clock on by [clockStep] ms each
     * round (the screens' delays, countdowns and polls run on that clock; 0 runs only what is due).
     * Returns false if it still does not hold after [timeoutMillis] of real time.
     */
    fun holds(timeoutMillis: Long = 60_000, clockStep: Long = 0, condition: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        // Real time from nanoTime, which only moves forward; 60 000 ms becomes 6·10¹⁰ ns.
        val end = System.nanoTime() + timeoutMillis * 1_000_000
        while (true) {
            // idleFor moves the looper's fake clock as well: with a step of 20, a 3 s delay comes
            // due after 150 rounds.
            if (clockStep == 0L) looper.idle() else looper.idleFor(Duration.ofMillis(clockStep))
            // The condition is checked after idling and before the deadline, so one already true
            // still gets an idle pass, and a success in the last round still counts.
            if (condition()) return true
            if (System.nanoTime() > end) return false
            Thread.sleep(10)
        }
    }

    /** [holds], failing the test with [message] when [condition] does not come to hold. */
    fun until(message: String = "condition", timeoutMillis: Long = 20_000, clockStep: Long = 0, condition: () -> Boolean) {
        if (!holds(timeoutMillis, clockStep, condition)) fail("timed out waiting for $message")
    }
}
