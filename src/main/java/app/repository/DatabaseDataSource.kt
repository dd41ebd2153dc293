/*
 * Serves part of the ApiService contract from AppDatabase. Each supported read fetches one entity
 * through a DAO and maps it to a domain object, and each save maps a domain object to an entity
 * and inserts it. The clear, delete, logout and reset calls each wipe one DAO. The database is the
 * only shared state, so fetchTop and fetchPhotoPack return whatever earlier saveTop and
 * savePhotoPack calls stored.
 */
package app.repository

import app.albus.domain.repository.ApiService
import app.mapper.AddressMapper
import app.mapper.MeMapper
import app.mapper.PhotoPackMapper
import app.mapper.ServiceStatusMapper
import app.mapper.TopMapper

import co.velririx.albus.china.data.database.AppDatabase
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
 * Local database side of ApiService. Reads return null when no row is stored. Operations
 * with no table behind them throw UnsupportedOperationException.
 */
class DatabaseDataSource(
    private val database: AppDatabase,
    private val serviceStatusMapper: ServiceStatusMapper = ServiceStatusMapper(),
    private val meMapper: MeMapper = MeMapper(),
    private val topMapper: TopMapper = TopMapper(),
    private val addressMapper: AddressMapper = AddressMapper(),
    private val photoPackMapper: PhotoPackMapper = PhotoPackMapper(),
): ApiService
{
    // Returns null when getStatus finds no row; otherwise ServiceStatusMapper maps the row field
    // by field.
    override suspend fun getServiceStatus(): ServiceStatus?
    {
        val entity = database.getProductDao().getStatus()
        return entity?.let { serviceStatusMapper.toDomain(it) }
    }

    // Writes through the same product DAO that getServiceStatus reads from.
    override suspend fun updateServiceStatus(status: ServiceStatus)
    {
        database.getProductDao().insertStatus(serviceStatusMapper.toEntity(status))

    }

    // Calls deleteAll on the product DAO, the one that getServiceStatus and updateServiceStatus
    // use.
    override suspend fun clearCache()
    {
        database.getProductDao().deleteAll()
    }

    // Reads through the coupon DAO, the same one that updateMe writes and deleteAccount clears;
    // the result is null when no row is found.
    override suspend fun fetchMe(): Me?
    {
        val entity = database.getCouponDao().getMe()
        return entity?.let { meMapper.toDomain(it) }
    }

    override suspend fun updateMe(me: Me)
    {
        database.getCouponDao().insertMe(meMapper.toEntity(me))
    }

    override suspend fun deleteAccount()
    {
        database.getCouponDao().deleteAll()
    }

    // Reads through the auth info DAO; this class writes no address itself.
    override suspend fun fetchAddress(): Address?
    {
        val entity = database.getAuthInfoDao().getAddress()
        return entity?.let { addressMapper.toDomain(it) }
    }

    // Clears the campaign DAO, where savePhotoPack stores packs and where fetchPhotoPack looks
    // when the stored Top has no match.
    override suspend fun logout()
    {
        database.getCampaignDao().clear()
    }

    // Calls deleteAll on the service status DAO, the one that saveTop, fetchTop, fetchTopSummary
    // and fetchPhotoPack use.
    override suspend fun resetSession()
    {
        database.getServiceStatusDao().deleteAll()
    }

    // fetchPhotoPack reaches a pack stored here only when that pack is not in the stored Top.
    override suspend fun savePhotoPack(photoPack: PhotoPack)
    {
        database.getCampaignDao().insertPhotoPack(photoPackMapper.toEntity(photoPack))
    }

    override suspend fun fetchPhotoPack(id: String): PhotoPack?
    {
        // Photo packs are looked up inside the stored Top first, then in campaignDao where
        // savePhotoPack writes them.
        val top = database.getServiceStatusDao().getTop()
        // Example: the stored Top holds packs a and b, so fetchPhotoPack("c") finds no match there
        // and the elvis operator falls back to findById("c"). With no Top stored, the lookup goes
        // straight to the campaign DAO. A stored Top must have a non-null photoPacks list, or the
        // !! throws NullPointerException.
        val entity = top?.let { stored -> stored.photoPacks!!.find { it.id == id } } ?: database.getCampaignDao().findById(id)
        return entity?.let { photoPackMapper.toDomain(it) }
    }

    // Converts the whole Top, photo packs and banner included, and inserts it through the service
    // status DAO.
    override suspend fun saveTop(top: Top)
    {
        database.getServiceStatusDao().insert(topMapper.toEntity(top))
    }

    override suspend fun fetchTop(): Top?
    {
        val entity = database.getServiceStatusDao().getTop()
        return entity?.let { topMapper.toDomain(it) }
    }

    // Same read as fetchTop: the full Top is returned, not a reduced copy.
    override suspend fun fetchTopSummary(): Top?
    {
        val entity = database.getServiceStatusDao().getTop()
        return entity?.let { topMapper.toDomain(it) }
    }

    // The operations below are not backed by the local database.

    override suspend fun fetchCategories(): List<Category>
    {
        throw UnsupportedOperationException()
    }

    override suspend fun getAndroidVersion(): AndroidVersion
    {
        throw UnsupportedOperationException()
    }

    // Unlike fetchMe, which reads the stored row, this throws without touching the database.
    override suspend fun fetchMeDetails(): Me
    {
        throw UnsupportedOperationException()
    }

    override suspend fun fetchAuthToken()
    {
        throw UnsupportedOperationException()
    }

    override suspend fun fetchOrders(): List<Order>
    {
        throw UnsupportedOperationException()
    }

    override suspend fun fetchFirstCampaign(): FirstCampaignForFirstOrder
    {
        throw UnsupportedOperationException()
    }

    override suspend fun fetchLastDeliveryAddresses(): Address
    {
        throw UnsupportedOperationException()
    }

    override suspend fun fetchNotices(): List<Notice>
    {
        throw UnsupportedOperationException()
    }

    override suspend fun uploadPhotoPack(photoPack: PhotoPack): PhotoPack
    {
        throw UnsupportedOperationException()
    }

    override suspend fun authenticate(input: AuthInput): Authentication
    {
        throw UnsupportedOperationException()
    }

    override suspend fun fetchProduct(id: String): Product
    {
        throw UnsupportedOperationException()
    }

    override suspend fun deleteFront(first: String, second: String)
    {
        throw UnsupportedOperationException()
    }

    override suspend fun submitAuth(input: AuthInput)
    {
        throw UnsupportedOperationException()
    }

    override suspend fun sendInvitation(invitation: Invitation)
    {
        throw UnsupportedOperationException()
    }

    override suspend fun registerDeviceToken(token: DeviceToken)
    {
        throw UnsupportedOperationException()
    }

    override suspend fun fetchOrder(id: String): Order
    {
        throw UnsupportedOperationException()
    }

    // No order table or order mapper is given to this class, so creating, looking up and paying
    // for orders all throw.
    override suspend fun createOrder(estimation: Estimation): Order
    {
        throw UnsupportedOperationException()
    }

    override suspend fun postPayment(order: Order): Payment
    {
        throw UnsupportedOperationException()
    }

    override suspend fun postShareOn(first: String, second: String)
    {
        throw UnsupportedOperationException()
    }

    // No share event is written to the database; the call always throws.
    override suspend fun reportShareEvent(event: ShareEvent)
    {
        throw UnsupportedOperationException()
    }
}
