/*
 * Drives the remote repository against a local test server under Robolectric, taking it and
 * UserPrefs from the global Koin context. The tests follow a user from signing in by SMS code
 * through creating a photo pack and an order, and check both what the repository returns and what
 * it leaves in UserPrefs. Each test signs in with its own phone number, so the users it creates
 * stay apart.
 */
package app.albus.repository

import app.albus.domain.repository.ApiService
import app.helper.ApiErrorMapper
import app.session.UserPrefs
import co.velririx.albus.china.data.exception.NoAlbusAuthTokenFoundException
import co.velririx.albus.china.data.exception.UnauthorizedException
import co.velririx.albus.china.domain.model.Address
import co.velririx.albus.china.domain.model.AuthInput
import co.velririx.albus.china.domain.model.Estimation
import co.velririx.albus.china.domain.model.Order
import co.velririx.albus.china.domain.model.OrderItem
import co.velririx.albus.china.domain.model.Photo
import co.velririx.albus.china.domain.model.PhotoPack
import co.velririx.albus.china.testing.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.math.BigDecimal

/** The server calls the jobs rest on, through the app's remote repository and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AlbusRepositoryImplTest {

    private val server = TestServer.server
    /**
     * Read through a getter on each use, so every access sees the Koin context current at that
     * moment.
     */
    private val koin get() = GlobalContext.get()
    private val repository: ApiService get() = koin.get(named("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"))

    private val address = Address(null, "Guangdong", "Shenzhen", "Nanshan", "Keyuan Road 1", "13900000000", "Li Lei")

    @Test
    fun signInWithTheCodeTheServerSent() = runBlocking {
        val phone = "13800000301"
        val prefs = koin.get<UserPrefs>()
        // The test starts signed out, so the token seen afterwards is the one authenticate stored.
        assertFalse(prefs.hasAuthToken())

        repository.submitAuth(AuthInput(phone))
        // The code the server sent for this phone; if submitAuth produced none, !! fails the test
        // here.
        val code = server.smsCode(phone)!!
        val authentication = repository.authenticate(AuthInput(phone, code))

        assertTrue(prefs.hasAuthToken())
        // The session token is stored under this preference key.
        assertEquals(authentication.sessionToken,
            prefs.preferences.getString("co.velririx.albus.china.KEY_ALBUS_AUTH_TOKEN", null))
        assertEquals(phone, repository.fetchMeDetails()!!.phoneNumber)
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersError() = runBlocking {
        val phone = "13800000304"
        repository.submitAuth(AuthInput(phone))
        // Picks whichever of two codes differs from the real one, so the attempt is always wrong.
        val wrong = if (server.smsCode(phone) == "000000") "111111" else "000000"

        val failure = runCatching { repository.authenticate(AuthInput(phone, wrong)) }.exceptionOrNull() as HttpException
        // ApiErrorMapper turns the HTTP failure into the server's own message text.
        assertEquals("验证码错误", koin.get<ApiErrorMapper>().toApiException(failure)!!.message)
        // A refused code stores no token.
        assertFalse(koin.get<UserPrefs>().hasAuthToken())
    }

    @Test
    fun serviceStatusWithoutAndTopWithASession() = runBlocking {
        val status = repository.getServiceStatus()!!
        // A price of 2 and 8 free prints are the numbers behind the total of 14 checked below.
        assertEquals(BigDecimal("2"), status.photoPrice)
        assertEquals(8, status.defaultFreePrints)
        // Signed out, the top is no result rather than an error.
        assertNull(repository.fetchTopSummary())

        TestServer.signIn("13800000302")
        // A new user's top has an empty pack list, not a null one.
        assertEquals(emptyList<PhotoPack>(), repository.fetchTopSummary()!!.photoPacks)
    }

    @Test
    fun aPhotoPackAndAnOrderAreCreatedAndReadBack() = runBlocking {
        val phone = "13800000303"
        TestServer.signIn(phone)
        val pack = repository.uploadPhotoPack(PhotoPack(year = 2025, month = 3,
            photos = listOf(Photo("order-202503-a-1.jpg", "etag1"), Photo("order-202503-a-2.jpg", "etag2"))))
        assertNotNull(pack.id)

        // Ten prints for the same month as the pack.
        val items = listOf(OrderItem(productTypeKey = "100001", quantity = 10, year = 2025, month = 3))
        val estimate = repository.createOrder(Estimation(items, address))
        // Ten prints, eight of them free, at 2 each, and the delivery fee of 10.
        assertEquals(BigDecimal("14"), estimate.totalAmount)

        val payment = repository.postPayment(Order(address = address, orderItems = items, paymentType = 1, photoPackId = pack.id))
        val order = repository.fetchOrder(payment.orderId!!)
        // The payment is only posted, not completed, so the order stays unpaid.
        assertEquals("UNPAID", order.paymentStatus)
        assertEquals(pack.id, order.photoPackId)
        // This phone's user has exactly one order, the one just posted.
        assertEquals(listOf(payment.orderId), repository.fetchOrders().map { it.id })
        val top = repository.fetchTopSummary()!!
        assertEquals(listOf(payment.orderId), top.photoPacks!!.single { it.id == pack.id }.orders!!.map { it.id })
        // The last delivery address is the one the order was placed with.
        assertEquals(address.detail, repository.fetchLastDeliveryAddresses().detail)
    }

    @Test
    fun aRejectedSessionComesBackAsUnauthorized() = runBlocking {
        val failure = runCatching { repository.fetchOrders() }.exceptionOrNull()
        // A missing token and a token the server rejects are told apart by exception type.
        assertTrue("$failure", failure is NoAlbusAuthTokenFoundException)

        // commit writes synchronously, so the next call reads the new token.
        koin.get<UserPrefs>().preferences.edit()
            .putString("co.velririx.albus.china.KEY_ALBUS_AUTH_TOKEN", "expired-token").commit()
        val rejected = runCatching { repository.fetchOrders() }.exceptionOrNull()
        assertTrue("$rejected", rejected is UnauthorizedException)
    }
}
