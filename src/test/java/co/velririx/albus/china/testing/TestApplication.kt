/*
 * Clears state that statics keep from earlier tests, then mounts external storage, and only then
 * runs BaseApplication's own start.
 */
package co.velririx.albus.china.testing

import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.work.impl.WorkManagerImpl
import co.velririx.albus.china.BaseApplication
import co.velririx.albus.china.data.database.AppDatabase
import org.robolectric.shadows.ShadowEnvironment

/**
 * The app as each test starts it (robolectric.properties names it). Robolectric makes a new
 * Application for each test but keeps the statics of the test before: the app's database is
 * emptied and the WorkManager bound to the last test's Application let go, so that each test
 * starts as a new install would. Its external storage is mounted, as on a phone (FileStorage
 * writes only to mounted folders, and Robolectric reports none until told). Then BaseApplication
 * starts as on a phone.
 */
class TestApplication : BaseApplication() {
    override fun onCreate() {
        // Must come before super.onCreate, so the app's start creates WorkManager for this
        // Application.
        WorkManagerImpl.setDelegate(null)
        AppDatabase.getInstance(this).clearAllTables()
        // The default storage is marked mounted first, then each app-specific files and cache
        // folder by path; null folders are dropped.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        (ContextCompat.getExternalFilesDirs(this, null) + ContextCompat.getExternalCacheDirs(this))
            .filterNotNull().forEach { ShadowEnvironment.setExternalStorageState(it, Environment.MEDIA_MOUNTED) }
        super.onCreate()
    }
}
