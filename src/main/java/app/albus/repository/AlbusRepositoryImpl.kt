/*
 * Converts between the app's domain models and AlbusApi calls, and attaches the stored session
 * token to requests that need it. authenticate writes the token into prefs, and getAuthToken reads
 * it back with a "Bearer " prefix, so these requests can only reach the API after a successful
 * authenticate. Most methods map the domain input to an entity, call AlbusApi, map the response
 * back, and pass any exception through ErrorMapper.mapException. Several overrides throw
 * UnsupportedOperationException every time they are called.
 */
package app.albus.repository

import app.session.UserPrefs
import app.albus.error.ErrorMapper
import app.mapper.AddressMapper
import app.mapper.AndroidVersionMapper
import app.mapper.AuthInfoMapper
import app.mapper.AuthenticationMapper
import app.mapper.CategoryMapper
import app.mapper.DeviceTokenMapper
import app.mapper.EstimationMapper
import app.mapper.InvitationMapper
import app.mapper.MeMapper
import app.mapper.NoticeMapper
import app.mapper.OrderMapper
import app.mapper.PaymentMapper
import app.mapper.PhotoPackMapper
import app.mapper.ProductMapper
import app.mapper.ServiceStatusMapper
import app.mapper.ShareEventMapper
import app.mapper.TopMapper
import app.albus.domain.repository.ApiService
import co.velririx.albus.china.data.AlbusApi
import co.velririx.albus.china.data.exception.NoAlbusAuthTokenFoundException
import co.velririx.albus.china.data.model.JacketImagePathEntity
import co.velririx.albus.china.data.model.ShareImagePathEntity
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

/**
 * Implements ApiService over AlbusApi. The session token is kept in prefs, and every request that
 * needs it sends it through getAuthToken. Only submitAuth, getAndroidVersion, getServiceStatus and
 * authenticate call the API without a token. Each mapper defaults to a new
 * instance, and any of them can be passed in to replace it.
 */
class AlbusRepositoryImpl(
    private val prefs: UserPrefs,
    private val albusApi: AlbusApi,
    private val serviceStatusMapper: ServiceStatusMapper = ServiceStatusMapper(),
    private val errorMapper: ErrorMapper = ErrorMapper(),
    private val meMapper: MeMapper = MeMapper(),
    private val topMapper: TopMapper = TopMapper(),
    private val photoPackMapper: PhotoPackMapper = PhotoPackMapper(),
    private val authInfoMapper: AuthInfoMapper = AuthInfoMapper(),
    private val authenticationMapper: AuthenticationMapper = AuthenticationMapper(),
    private val invitationMapper: InvitationMapper = InvitationMapper(),
    private val deviceTokenMapper: DeviceTokenMapper = DeviceTokenMapper(),
    private val productMapper: ProductMapper = ProductMapper(),
    private val categoryMapper: CategoryMapper = CategoryMapper(),
    private val orderMapper: OrderMapper = OrderMapper(),
    private val addressMapper: AddressMapper = AddressMapper(),
    private val estimationMapper: EstimationMapper = EstimationMapper(),
    private val paymentMapper: PaymentMapper = PaymentMapper(),
    private val noticeMapper: NoticeMapper = NoticeMapper(),
    private val androidVersionMapper: AndroidVersionMapper = AndroidVersionMapper(),
    private val shareEventMapper: ShareEventMapper = ShareEventMapper(),
) : ApiService {

    /**
     * No token is sent. Any failure, including one from the mapper, is rethrown as whatever
     * ErrorMapper.mapException returns, so callers see the mapped exception rather than the raw
     * one.
     */
    override suspend fun submitAuth(authInput: AuthInput) {
        try {
            albusApi.postPhoneNumber(authInfoMapper.toEntity(authInput))
        } catch (e: Exception) {
            throw errorMapper.mapException(e)
        }
    }

    override suspend fun fetchTopSummary(): Top? {
        try {
            // A missing token returns null instead of throwing, so callers can tell "not signed
            // in" apart from a failed request. fetchMeDetails follows the same rule.
            val authToken = getAuthToken() ?: return null
            return topMapper.toDomain(albusApi.getTop(authToken))
        } catch (e: Exception) {
            throw errorMapper.mapException(e)
        }
    }

    override suspend fun clearCache() {
        throw UnsupportedOperationException()
    }

    override suspend fun fetchCategories(): List<Category> {
        try {
            // The missing-token exception is thrown inside the try, so it also passes through
            // ErrorMapper.mapException before it reaches the caller. Every method using this
            // pattern behaves the same way.
            val authToken = getAuthToken() ?: throw NoAlbusAuthTokenFoundException()
            // A null data block or a null category list becomes an empty list, so an empty
            // response returns an empty result rather than an error.
            return albusApi.getCategories(authToken).data?.categories.orEmpty().map {
                categoryMapper.toDomain(it)
            }
        } catch (e: Exception) {
            throw errorMapper.mapException(e)
        }
    }

    override suspend fun logout() {
        throw UnsupportedOperationException()
    }

    override suspend fun fetchMe(): Me {
        throw UnsupportedOperationException()
    }

    /**
     * This only delegates, so it follows the same token rule and error mapping as
     * fetchLastDeliveryAddresses.
     */
    override suspend fun fetchAddress(): Address {
        return fetchLastDeliveryAddresses()
    }

    /**
     * There is no try here, so network or parsing exceptions reach the caller unmapped.
     * getServiceStatus behaves the same. Neither call sends a token, so both work before sign-in.
     */
    override suspend fun getAndroidVersion(): AndroidVersion {
        return androidVersionMapper.toDomain(albusApi.getAndroidVersion())
    }

    override suspend fun getServiceStatus(): ServiceStatus {
        return serviceStatusMapper.toDomain(albusApi.getServiceStatus())
    }

    override suspend fun fetchMeDetails(): Me? {
        try {
            val authToken = getAuthToken() ?: return null
            return meMapper.toDomain(albusApi.getMe(authToken))
        } catch (e: Exception) {
            throw errorMapper.mapException(e)
        }
    }

    /**
     * Sends the stored token with a request that marks notifications as read. Nothing is returned,
     * and nothing is written to prefs.
     */
    override suspend fun fetchAuthToken() {
        try {
            val authToken = getAuthToken() ?: throw NoAlbusAuthTokenFoundException()
            albusApi.postNotificationsAsRead(authToken)
        } catch (e: Exception) {
            throw errorMapper.mapException(e)
        }
    }

    override suspend fun deleteAccount() {
        throw UnsupportedOperationException()
    }

    override suspend fun fetchOrders(): List<Order> {
        try {
            val authToken = getAuthToken() ?: throw NoAlbusAuthTokenFoundException()
            // Same empty-list rule as fetchCategories: missing data or a missing orders list gives
            // an empty list.
            return albusApi.getOrders(authToken).data?.orders.orEmpty().map {
                orderMapper.toDomain(it)
            }
        } catch (e: Exception) {
            throw errorMapper.mapException(e)
        }
    }

    override suspend fun fetchFirstCampaign(): FirstCampaignForFirstOrder {
        try {
            val authToken = getAuthToken() ?: throw NoAlbusAuthTokenFoundException()
            // Each of the two !! assertions throws NullPointerException when the response has no
            // data or no product. Because this runs inside the try, that exception is also passed
            // to ErrorMapper.mapException.
            val data = albusApi.getCampaignForFirstAlbum(authToken).data!!
            return FirstCampaignForFirstOrder(
                product = productMapper.toDomain(data.product!!),
                campaignPrice = data.campaignPrice,
            )
        } catch (e: Exception) {
            throw errorMapper.mapException(e)
        }
    }

    override suspend fun fetchLastDeliveryAddresses(): Address {
        try {
            val authToken = getAuthToken() ?: throw NoAlbusAuthTokenFoundException()
            // The response goes straight to AddressMapper with no null check of its own.
            return addressMapper.toDomain(albusApi.getLastAddress(authToken))
        } catch (e: Exception) {
            throw errorMapper.mapException(e)
        }
    }

    override suspend fun fetchNotices(): List<Notice> {
        try {
            val authToken = getAuthToken() ?: throw NoAlbusAuthTokenFoundException()
            // Missing data or a missing notifications list yields an empty list, just as in
            // fetchCategories.
            return albusApi.getNotifications(authToken).data?.notifications.orEmpty().map {
                noticeMapper.toDomain(it)
            }
        } catch (e: Exception) {
            throw errorMapper.mapException(e)
        }
    }

    override suspend fun resetSession() {
        throw UnsupportedOperationException()
    }

    override suspend fun fetchPhotoPack(id: String): PhotoPack {
        throw UnsupportedOperationException()
    }

    override suspend fun sendInvitation(invitation: Invitation) {
        try {
            val authToken = getAuthToken() ?: throw NoAlbusAuthTokenFoundException()
            // The invitation is converted to its entity inside the try, so a mapper failure is
            // reported through ErrorMapper like an API failure.
            albusApi.postInvitation(authToken, invitationMapper.toEntity(invitation))
        } catch (e: Exception) {
            throw errorMapper.mapException(e)
        }
    }

    override suspend fun uploadPhotoPack(photoPack: PhotoPack): PhotoPack {
        try {
            val authToken = getAuthToken() ?: throw NoAlbusAuthTokenFoundException()
            // The same mapper works in both directions. The outgoing PhotoPack becomes an entity,
            // and the server's reply is mapped back, so the returned PhotoPack is built from the
            // response, not from the argument.
            return photoPackMapper.toDomain(
                albusApi.postPhotoPack(
                    authToken, photoPackMapper.toEntity(photoPack)
                )
            )
        } catch (e: Exception) {
            throw errorMapper.mapException(e)
        }
    }

    override suspend fun registerDeviceToken(deviceToken: DeviceToken) {
        try {
            val authToken = getAuthToken() ?: throw NoAlbusAuthTokenFoundException()
            // The device token is mapped before sending; the response is not used.
            albusApi.postDeviceToken(authToken, deviceTokenMapper.toEntity(deviceToken))
        } catch (e: Exception) {
            throw errorMapper.mapException(e)
        }
    }

    /**
     * Only this method writes the session token. It has no try, so failures from the mapper, the
     * API or prefs reach the caller unmapped. If the call or mapping fails, the previously stored
     * token stays as it was.
     */
    override suspend fun authenticate(authInput: AuthInput): Authentication {
        val authInfoEntity = authInfoMapper.toEntity(authInput)
        val response = albusApi.postAuthCode(authInfoEntity)
        // The stored value is taken from the mapped domain object, so whatever sessionToken
        // AuthenticationMapper produces is exactly what later requests will send.
        val authentication = authenticationMapper.toDomain(response)

        // Persist the session token for later authorized requests
        prefs.preferences.edit().putString(KEY_ALBUS_AUTH_TOKEN, authentication.sessionToken).apply()

        return authentication
    }

    override suspend fun fetchOrder(orderId: String): Order {
        try {
            val authToken = getAuthToken() ?: throw NoAlbusAuthTokenFoundException()
            // The orderId is passed through unchecked, and the single response is mapped with the
            // same OrderMapper used for order lists.
            return orderMapper.toDomain(albusApi.getOrder(authToken, orderId))
        } catch (e: Exception) {
            throw errorMapper.mapException(e)
        }
    }

    override suspend fun fetchProduct(productId: String): Product {
        try {
            val authToken = getAuthToken() ?: throw NoAlbusAuthTokenFoundException()
            // The productId is passed through unchecked. The response uses the same ProductMapper
            // as the product inside fetchFirstCampaign.
            return productMapper.toDomain(albusApi.getProduct(authToken, productId))
        } catch (e: Exception) {
            throw errorMapper.mapException(e)
        }
    }

    /**
     * The estimation is posted, and the returned entity is mapped with OrderMapper. The created
     * Order therefore reflects the server's response rather than the estimation argument.
     */
    override suspend fun createOrder(estimation: Estimation): Order {
        try {
            val authToken = getAuthToken() ?: throw NoAlbusAuthTokenFoundException()
            val entity = albusApi.postEstimation(authToken, estimationMapper.toEntity(estimation))
            return orderMapper.toDomain(entity)
        } catch (e: Exception) {
            throw errorMapper.mapException(e)
        }
    }

    // Stored session token as a Bearer header value, or null when none is saved
    fun getAuthToken() = prefs.preferences.getString(KEY_ALBUS_AUTH_TOKEN, null)?.let {
        "Bearer ".plus(it)
    }

    override suspend fun deleteFront(orderId: String, imagePath: String) {
        try {
            val authToken = getAuthToken() ?: throw NoAlbusAuthTokenFoundException()
            // Only the image path is sent, wrapped in JacketImagePathEntity, as a PUT for the
            // given order. Nothing is returned.
            val entity = JacketImagePathEntity(imagePath)
            albusApi.putJacketImagePath(authToken, orderId, entity)
        } catch (e: Exception) {
            throw errorMapper.mapException(e)
        }
    }

    override suspend fun postPayment(order: Order): Payment {
        try {
            val authToken = getAuthToken() ?: throw NoAlbusAuthTokenFoundException()
            // The order is mapped to an entity and posted, and the reply is mapped as a Payment,
            // not an Order.
            val entity = orderMapper.toEntity(order)
            return paymentMapper.toDomain(albusApi.postOrder(authToken, entity))
        } catch (e: Exception) {
            throw errorMapper.mapException(e)
        }
    }

    override suspend fun postShareOn(orderId: String, imagePath: String) {
        try {
            val authToken = getAuthToken() ?: throw NoAlbusAuthTokenFoundException()
            // Same shape as deleteFront, but the path is wrapped in ShareImagePathEntity and sent
            // to the share-image call for the order.
            val entity = ShareImagePathEntity(imagePath)
            albusApi.putShareImagePath(authToken, orderId, entity)
        } catch (e: Exception) {
            throw errorMapper.mapException(e)
        }
    }

    override suspend fun reportShareEvent(shareEvent: ShareEvent) {
        try {
            val authToken = getAuthToken() ?: throw NoAlbusAuthTokenFoundException()
            // The share event is mapped to its entity and posted; no result is returned.
            albusApi.postShareEvent(authToken, shareEventMapper.toEntity(shareEvent))
        } catch (e: Exception) {
            throw errorMapper.mapException(e)
        }
    }

    override suspend fun updateServiceStatus(serviceStatus: ServiceStatus) {
        throw UnsupportedOperationException()
    }

    override suspend fun updateMe(me: Me) {
        throw UnsupportedOperationException()
    }

    override suspend fun fetchTop(): Top {
        throw UnsupportedOperationException()
    }

    override suspend fun saveTop(top: Top) {
        throw UnsupportedOperationException()
    }

    override suspend fun savePhotoPack(photoPack: PhotoPack) {
        throw UnsupportedOperationException()
    }

    companion object {
        /**
         * authenticate stores the raw session token under this key, and getAuthToken reads the
         * same key, for example turning a stored "abc" into "Bearer abc". Changing the key would
         * leave previously saved tokens unread.
         */
        private const val KEY_ALBUS_AUTH_TOKEN = "co.velririx.albus.china.KEY_ALBUS_AUTH_TOKEN"
    }
}
