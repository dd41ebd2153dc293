package co.velririx.albus.china.testing

import android.content.Context
import android.os.Environment
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * What the launch tests and the start command need of the host: external storage mounted as on
 * a phone, and a wait for the work that the app runs on background threads.
 */
object LaunchSupport {

    /**
     * Mounts the app's external files and cache folders. FileStorage writes only to a folder whose
     * storage reports MEDIA_MOUNTED, and Robolectric reports none until told.
     */
    fun mountExternalStorage(context: Context = ApplicationProvider.getApplicationContext()) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        (ContextCompat.getExternalFilesDirs(context, null) + ContextCompat.getExternalCacheDirs(context))
            .filterNotNull()
            .forEach { ShadowEnvironment.setExternalStorageState(it, Environment.MEDIA_MOUNTED) }
    }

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
