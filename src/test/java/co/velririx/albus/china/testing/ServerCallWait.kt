/*
 * Starts the call as a Deferred on the IO dispatcher, then idles the main looper every 10 ms until
 * it completes. Callbacks the call posts there can therefore run while the test thread waits. Past
 * the deadline the test fails.
 */
package co.velririx.albus.china.testing

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * Runs a suspending call of the app's data layer on a background thread and idles the main looper
 * until it ends, since the AWS SDK's transfer listeners are called there. Returns its result or
 * throws its failure.
 */
fun <T> awaitServerCall(timeoutMillis: Long = 20_000, call: suspend () -> T): T {
    @Suppress("OPT_IN_USAGE")
    val result = GlobalScope.async(Dispatchers.IO) { call() }
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!result.isCompleted) {
        if (System.currentTimeMillis() > deadline) fail("no result in $timeoutMillis ms")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // The Deferred has completed, so await returns at once with its value or rethrows its
    // exception.
    return runBlocking { result.await() }
}
