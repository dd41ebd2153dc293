/*
 * Checks the Room database singleton, the insert, replace, query and delete behaviour of the
 * gallery DAO, and that a price saved through the service-status DAO keeps its scale when read
 * back through j.z.AppUtils.
 */
package co.velririx.albus.china.data.database

import androidx.test.core.app.ApplicationProvider
import co.velririx.albus.china.data.model.SelectGalleryEntity
import co.velririx.albus.china.data.model.ServiceStatusEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * Only the file path and the month vary between rows, so rows differ only where the queries
     * look.
     */
    private fun gallery(path: String, month: Long) =
        SelectGalleryEntity(path, "image/jpeg", 4000, 3000, -1, -1, 0, 0, 1_735_700_000_000L, month, null, rotation = 90)

    @Test
    fun aDaoWritesReadsBackAndDeletesRows() {
        val database = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
        // A second call with the same context must return the same instance.
        assertSame(database, AppDatabase.getInstance(ApplicationProvider.getApplicationContext()))
        val dao = database.selectGalleryDao()
        // Starting from an empty table makes the counts below exact.
        dao.deleteAll()
        val january = listOf(gallery("/dcim/a.jpg", 1L), gallery("/dcim/b.jpg", 1L))
        dao.insertAll(january + gallery("/dcim/c.jpg", 2L))

        assertEquals(3, dao.getCount())
        // Sorting by path makes the comparison independent of the order the DAO returns rows in.
        assertEquals(january, dao.getByMonthFistDate(1L).sortedBy { it.filePath })
        // The same path replaces the stored row.
        dao.insert(gallery("/dcim/c.jpg", 2L).apply { s3FileKey = "order-1.jpg" })
        // After the insert, one row remains for the path, and it carries the new key.
        assertEquals(listOf("order-1.jpg"), dao.getByPath("/dcim/c.jpg").map { it.s3FileKey })

        dao.deleteAll()
        assertEquals(0, dao.getCount())
    }

    @Test
    fun aStoredPriceKeepsItsCents() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        AppDatabase.getInstance(context).serviceStatusDao().insertStatus(
            ServiceStatusEntity(id = 1, shippingFee = BigDecimal("12.50"), photoPrice = BigDecimal("0.8")))
        val status = j.z.AppUtils.getServiceStatus(context)!!
        // BigDecimal equality counts scale, so 12.50 must not come back as 12.5.
        assertEquals(BigDecimal("12.50"), status.shippingFee)
        assertEquals(BigDecimal("0.8"), status.photoPrice)
    }
}
