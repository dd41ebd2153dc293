/*
 * Declares the app's remote and session operations as suspend functions, so each must be called
 * from a coroutine or another suspend function. Nullable return types let an implementation report
 * that nothing exists by returning null. Non-null ones must return a value or throw. Operations
 * returning Unit report failure only by throwing.
 */
package app.albus.domain.repository

import co.velririx.albus.china.domain.model.Address
import co.velririx.albus.china.domain.model.AndroidVersion
import co.velririx.albus.china.domain.model.AuthInput
import co.velririx.albus.china.domain.model.Authentication
import co.velririx.albus.china.domain.model.Category
import co.velririx.albus.china.domain.model.DeviceToken
import co.velririx.albus.china.domain.model.Estimation
import co.velririx.albus.china.domain.model.FirstCampaignForFirstOrder
import co.velririx.albus.china.domain.model.Invitation
import co.velririx.albus.china.domain.model.Me
import co.velririx.albus.china.domain.model.Notice
import co.velririx.albus.china.domain.model.Order
import co.velririx.albus.china.domain.model.Payment
import co.velririx.albus.china.domain.model.PhotoPack
import co.velririx.albus.china.domain.model.Product
import co.velririx.albus.china.domain.model.ServiceStatus
import co.velririx.albus.china.domain.model.ShareEvent
import co.velririx.albus.china.domain.model.Top

interface ApiService {

    suspend fun logout()

    suspend fun resetSession()

    suspend fun deleteAccount()

    suspend fun clearCache()

    suspend fun registerDeviceToken(deviceToken: DeviceToken)

    /**
     * Nullable, unlike fetchLastDeliveryAddresses below, which must always produce an Address or
     * throw.
     */
    suspend fun fetchAddress(): Address?

    suspend fun fetchLastDeliveryAddresses(): Address

    suspend fun deleteFront(orderId: String, imagePath: String)

    suspend fun postShareOn(orderId: String, imagePath: String)

    suspend fun updateMe(me: Me)

    /**
     * fetchMe and fetchMeDetails both return a nullable Me, so callers must handle null from
     * either.
     */
    suspend fun fetchMe(): Me?

    suspend fun fetchMeDetails(): Me?

    suspend fun fetchTop(): Top?

    suspend fun saveTop(top: Top)

    /**
     * Returns the same Top type as fetchTop, and may also return null.
     */
    suspend fun fetchTopSummary(): Top?

    suspend fun getServiceStatus(): ServiceStatus?

    suspend fun updateServiceStatus(serviceStatus: ServiceStatus)

    /**
     * Returns an Authentication result, while submitAuth takes the same AuthInput and returns
     * nothing.
     */
    suspend fun authenticate(authInput: AuthInput): Authentication

    suspend fun submitAuth(authInput: AuthInput)

    suspend fun fetchAuthToken()

    suspend fun fetchProduct(productId: String): Product

    suspend fun fetchCategories(): List<Category>

    suspend fun getAndroidVersion(): AndroidVersion

    suspend fun createOrder(estimation: Estimation): Order

    suspend fun fetchOrder(orderId: String): Order

    suspend fun fetchOrders(): List<Order>

    /**
     * Nullable read, whereas uploadPhotoPack returns a non-null PhotoPack that callers should use
     * in place of the one they passed in.
     */
    suspend fun fetchPhotoPack(orderId: String): PhotoPack?

    suspend fun savePhotoPack(photoPack: PhotoPack)

    suspend fun uploadPhotoPack(photoPack: PhotoPack): PhotoPack

    /**
     * Builds a Payment from an existing Order; createOrder is the only declared way to turn an
     * Estimation into an Order.
     */
    suspend fun postPayment(order: Order): Payment

    suspend fun sendInvitation(invitation: Invitation)

    suspend fun fetchFirstCampaign(): FirstCampaignForFirstOrder

    suspend fun reportShareEvent(shareEvent: ShareEvent)

    suspend fun fetchNotices(): List<Notice>
}
