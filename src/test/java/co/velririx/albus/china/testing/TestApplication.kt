package co.velririx.albus.china.testing

import androidx.work.impl.WorkManagerImpl
import co.velririx.albus.china.BaseApplication
import co.velririx.albus.china.data.database.AppDatabase

/**
 * The app as each test starts it (robolectric.properties names it). Robolectric makes a new
 * Application for each test but keeps the statics of the test before: the app's database is
 * emptied and the WorkManager bound to the last test's Application let go, so that each test
 * starts as a new install would. Then BaseApplication starts as on a phone.
 */
class TestApplication : BaseApplication() {
    override fun onCreate() {
        WorkManagerImpl.setDelegate(null)
        AppDatabase.getInstance(this).clearAllTables()
        super.onCreate()
    }
}
