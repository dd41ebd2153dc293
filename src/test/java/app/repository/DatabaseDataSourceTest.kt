/*
 * Checks that the local ApiService keeps and returns what it is given: the service status, the
 * user's own record, and a top summary taken from the remote ApiService after a sign-in, an upload
 * and an order. It then checks that clearing the cache, deleting the account and resetting the
 * session leave the status, the user and the top as null. Both services are looked up in the Koin
 * global context by qualifier. The remote one is driven first so that the top summary it returns
 * holds a real photo pack and an order.
 */
package app.repository

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.Address
import co.velririx.albus.china.domain.model.Campaigns
import co.velririx.albus.china.domain.model.Estimation
import co.velririx.albus.china.domain.model.Me
import co.velririx.albus.china.domain.model.Order
import co.velririx.albus.china.domain.model.OrderItem
import co.velririx.albus.china.domain.model.Photo
import co.velririx.albus.china.domain.model.PhotoPack
import co.velririx.albus.china.domain.model.ServiceStatus
import co.velririx.albus.china.testing.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.Date

/** The app's local copy of what the server sent: DatabaseDataSource over the Room database. */
@RunWith(RobolectricTestRunner::class)
class DatabaseDataSourceTest {

    /**
     * A getter rather than a stored value, so each access asks the current Koin context again for
     * the instance under this qualifier.
     */
    private val local: ApiService get() = GlobalContext.get().get(named("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"))
    private val remote: ApiService get() = GlobalContext.get().get(named("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"))

    @Test
    fun keepsAndReturnsWhatItIsGiven() = runBlocking {
        // The read-back value is compared with assertEquals, so every field must survive the round
        // trip. BigDecimal equality counts scale, so "10" read back as "10.00" would fail.
        val status = ServiceStatus(id = 1, defaultFreePrints = 8, shippingFee = BigDecimal("10"), photoPrice = BigDecimal("2"),
            timestamp = 1_740_787_200_000L, supportAlertLabel = "Closed for the holiday")
        local.updateServiceStatus(status)
        assertEquals(status, local.getServiceStatus())

        val me = Me("u1", "13800000401", 8, "ABC234", campaigns = Campaigns(Date(1_740_787_200_000L)))
        local.updateMe(me)
        assertEquals(me, local.fetchMe())

        // The top as the server sends it, with a photo pack and its unpaid order.
        TestServer.signIn("13800000402")
        // The upload comes first because the payment below refers to the pack by the id that the
        // server gave it.
        val pack = remote.uploadPhotoPack(PhotoPack(year = 2025, month = 3, photos = listOf(Photo("order-202503-a-1.jpg", "e1"))))
        val address = Address(null, "Guangdong", "Shenzhen", "Nanshan", "Keyuan Road 1", "13800000402", "Li Lei")
        val items = listOf(OrderItem(productTypeKey = "100001", quantity = 10, year = 2025, month = 3))
        remote.createOrder(Estimation(items, address))
        remote.postPayment(Order(address = address, orderItems = items, paymentType = 1, photoPackId = pack.id))
        val top = remote.fetchTopSummary()!!
        local.saveTop(top)
        assertEquals(top, local.fetchTop())
        // single() throws unless the stored top holds exactly one pack, so this also checks that
        // only the uploaded pack came back.
        assertEquals(top.photoPacks!!.single(), local.fetchPhotoPack(pack.id!!))
        // An unknown id gives null rather than an exception.
        assertNull(local.fetchPhotoPack("no-such-pack"))
        // A pack that checkout saved, not yet in the stored top, is found by its id as well.
        val saved = remote.uploadPhotoPack(PhotoPack(year = 2025, month = 4, photos = listOf(Photo("order-202504-a-1.jpg", "e2"))))
        local.savePhotoPack(saved)
        // Only the id is compared here, so this checks that the pack can be found, not that every
        // field of it is kept.
        assertEquals(saved.id, local.fetchPhotoPack(saved.id!!)?.id)

        // All three calls run before the checks, so the asserts don't show which call cleared
        // which value.
        local.clearCache()
        local.deleteAccount()
        local.resetSession()
        assertNull(local.getServiceStatus())
        assertNull(local.fetchMe())
        assertNull(local.fetchTop())
    }
}
