/*
 * Defines the app's single Room database: 21 entity tables at schema version 2, one abstract
 * getter per DAO type, and a process-wide instance that is built lazily. The abstract getter names
 * do not match the DAO types they return, so the alias functions give callers names that do, and
 * both sets reach the same Room-generated DAOs. The two clear methods empty tables by calling each
 * DAO's own delete method in turn. getInstance builds the database once and applies the 1-to-2
 * migration when it opens an older file.
 */
package co.velririx.albus.china.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.dao.AddressDao
import app.data.dao.AlbumResponseAccess
import app.data.dao.GalleryItemAccess
import app.data.dao.GeocodeStateDao
import app.data.dao.GoodsProposalDao
import app.data.dao.HistoryAddressDao
import app.data.dao.ImageSelectDao
import app.data.dao.MeDao
import app.data.dao.MediaItemsResponseDao
import app.data.dao.MediaRecentDao
import app.data.dao.NoticeDao
import app.data.dao.OrderBasketDao
import app.data.dao.OrderDataDao
import app.data.dao.PhotoPackAccess
import app.data.dao.RecommendAlbumAccess
import app.data.dao.RegistrationDeviceTokenDao
import app.data.dao.SelectGalleryDao
import app.data.dao.ServiceStatusDao
import app.data.dao.ShopItemCartDao
import app.data.dao.TopDao
import app.data.dao.UsersDao
import co.velririx.albus.china.data.database.model.AlbumResponse
import co.velririx.albus.china.data.database.model.GalleryItem
import co.velririx.albus.china.data.database.model.GeocodeState
import co.velririx.albus.china.data.database.model.GoodsProposal
import co.velririx.albus.china.data.database.model.HistoryAddress
import co.velririx.albus.china.data.database.model.MediaItemsResponse
import co.velririx.albus.china.data.database.model.MediaRecent
import co.velririx.albus.china.data.database.model.Notice
import co.velririx.albus.china.data.database.model.OrderBasket
import co.velririx.albus.china.data.database.model.RegistrationDeviceToken
import co.velririx.albus.china.data.database.model.Users
import co.velririx.albus.china.data.model.AddressEntity
import co.velririx.albus.china.data.model.ImageSelectDataEntity
import co.velririx.albus.china.data.model.MeEntity
import co.velririx.albus.china.data.model.OrderDataEntity
import co.velririx.albus.china.data.model.PhotoPackEntity
import co.velririx.albus.china.data.model.RecommendAlbumEntity
import co.velririx.albus.china.data.model.SelectGalleryEntity
import co.velririx.albus.china.data.model.ServiceStatusEntity
import co.velririx.albus.china.data.model.TopEntity
import co.velririx.albus.china.data.model.store.cart.ShopItemCartDataEntity

/**
 * Raising the version needs a matching Migration added in getInstance. No destructive fallback is
 * configured, so without one Room throws when it opens an older file.
 */
@Database(
    entities = [
        RecommendAlbumEntity::class,
        GalleryItem::class,
        Users::class,
        MediaRecent::class,
        HistoryAddress::class,
        GeocodeState::class,
        OrderBasket::class,
        RegistrationDeviceToken::class,
        Notice::class,
        MediaItemsResponse::class,
        AlbumResponse::class,
        GoodsProposal::class,
        ServiceStatusEntity::class,
        MeEntity::class,
        SelectGalleryEntity::class,
        ImageSelectDataEntity::class,
        TopEntity::class,
        ShopItemCartDataEntity::class,
        AddressEntity::class,
        OrderDataEntity::class,
        PhotoPackEntity::class,
    ], version = 2
)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates these implementations. The returned DAO type, not the getter name, decides
     * which queries run; for example, getMeDao returns NoticeDao.
     */
    abstract fun getCampaignDao(): PhotoPackAccess
    abstract fun getAddressDao(): OrderDataDao
    abstract fun getAuthInfoDao(): AddressDao
    abstract fun getCategoryDao(): RecommendAlbumAccess
    abstract fun getPaymentDao(): GalleryItemAccess
    abstract fun getInvitationDao(): GeocodeStateDao
    abstract fun getOrderDao(): RegistrationDeviceTokenDao
    abstract fun getProductDao(): ServiceStatusDao
    abstract fun getMeDao(): NoticeDao
    abstract fun getTopDao(): ShopItemCartDao
    abstract fun getServiceStatusDao(): TopDao
    abstract fun getJacketImageDao(): HistoryAddressDao
    abstract fun getShareEventDao(): ImageSelectDao
    abstract fun getSettingsDao(): UsersDao
    abstract fun getCouponDao(): MeDao
    abstract fun getSessionDao(): MediaItemsResponseDao
    abstract fun getVersionDao(): MediaRecentDao
    abstract fun getDeviceTokenDao(): AlbumResponseAccess
    abstract fun getEstimationDao(): GoodsProposalDao
    abstract fun getNotificationDao(): SelectGalleryDao
    abstract fun getPhotoPackDao(): OrderBasketDao

    // The names that the rest of the app calls the DAOs by. The getters above keep the names of
    // an older schema.
    fun selectGalleryDao() = getNotificationDao()
    fun shopItemCartDao() = getTopDao()
    fun topDao() = getServiceStatusDao()
    fun serviceStatusDao() = getProductDao()
    fun meDao() = getCouponDao()
    fun imageSelectDataDao() = getShareEventDao()
    /**
     * imageSelectDataDao and imageSelectDao both go through getShareEventDao, so either name
     * reaches the same ImageSelectDao.
     */
    fun imageSelectDao() = getShareEventDao()
    fun addressDao() = getAuthInfoDao()
    fun authInfoDao() = getAuthInfoDao()
    fun orderDataDao() = getAddressDao()
    fun getOrderDataDao() = getAddressDao()
    fun recommendAlbumDao() = getCategoryDao()
    fun galleryItemDao() = getPaymentDao()

    /**
     * Calls a delete on every DAO getter at least once, each as a separate call. Nothing here
     * wraps them in one transaction, so an exception partway through leaves the earlier tables
     * already emptied. The order basket is reset through refreshOrderBasket rather than through
     * clear or deleteAll.
     */
    fun clearAllTablesWithTransactions() {
        getCategoryDao().clear()
        getPaymentDao().clear()
        getSettingsDao().deleteAll()
        getVersionDao().deleteAll()
        getJacketImageDao().clear()
        getInvitationDao().deleteAll()
        getPhotoPackDao().refreshOrderBasket()
        getOrderDao().deleteAll()
        getMeDao().deleteAll()
        getSessionDao().deleteAll()
        getDeviceTokenDao().clear()
        getEstimationDao().deleteAll()
        getProductDao().deleteAll()
        getCouponDao().deleteAll()
        getNotificationDao().deleteAll()
        getShareEventDao().deleteAll()
        getServiceStatusDao().deleteAll()
        getTopDao().deleteAll()
        getAuthInfoDao().deleteAll()
        getAddressDao().deleteAll()

        getCampaignDao().clear()
        getPaymentDao().clear()
    }

    /**
     * Empties only the tables behind HistoryAddressDao, GeocodeStateDao and OrderBasketDao. These
     * are the same three calls that clearAllTablesWithTransactions makes in its middle, and every
     * other table is left as it is.
     */
    fun clearPartialTables() {
        getJacketImageDao().clear()
        getInvitationDao().deleteAll()
        getPhotoPackDao().refreshOrderBasket()
    }

    companion object {
        /**
         * Cached singleton, which stays null until the first getInstance call builds it.
         */
        private var instance: AppDatabase? = null

        /**
         * Adds a nullable TEXT column named campaigns to the Me table, and existing rows get NULL.
         * Room checks the migrated schema against the entities, so this column must match what the
         * entity mapped to Me expects, or opening fails.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Me ADD COLUMN campaigns TEXT")
            }
        }

        @JvmStatic
        fun getInstance(context: Context): AppDatabase {
            // Locking on the class object means concurrent first calls build only one instance,
            // which is why the null check sits inside the lock.
            synchronized(AppDatabase::class) {
                if (instance == null) {
                    // Only the first call's context is used; later calls return the cached
                    // instance and ignore theirs. allowMainThreadQueries stops Room from throwing
                    // when non-suspend DAO calls, such as those the clear methods make, run on the
                    // main thread.
                    instance = Room.databaseBuilder(
                        context, AppDatabase::class.java, "albus_china_room.db"
                    )
                        .addMigrations(MIGRATION_1_2)
                        .allowMainThreadQueries()
                        .build()
                }
            }
            return instance!!
        }
    }
}
