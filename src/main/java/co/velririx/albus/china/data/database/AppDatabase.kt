package co.velririx.albus.china.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.velririx.albus.china.data.database.dao.AddressDao
import co.velririx.albus.china.data.database.dao.AuthInfoDao
import co.velririx.albus.china.data.database.dao.CampaignDao
import co.velririx.albus.china.data.database.dao.CategoryDao
import co.velririx.albus.china.data.database.dao.CouponDao
import co.velririx.albus.china.data.database.dao.DeviceTokenDao
import co.velririx.albus.china.data.database.dao.EstimationDao
import co.velririx.albus.china.data.database.dao.InvitationDao
import co.velririx.albus.china.data.database.dao.JacketImageDao
import co.velririx.albus.china.data.database.dao.MeDao
import co.velririx.albus.china.data.database.dao.NotificationDao
import co.velririx.albus.china.data.database.dao.OrderDao
import app.data.dao.PhotoPackDao
import co.velririx.albus.china.data.database.dao.PhotoPricesDao
import co.velririx.albus.china.data.database.dao.ProductDao
import co.velririx.albus.china.data.database.dao.ServiceStatusDao
import co.velririx.albus.china.data.database.dao.SessionDao
import co.velririx.albus.china.data.database.dao.SettingsDao
import co.velririx.albus.china.data.database.dao.ShareEventDao
import co.velririx.albus.china.data.database.dao.TopDao
import co.velririx.albus.china.data.database.dao.VersionDao

/**
 * Room schema version 2. Raising it needs a matching Migration in getInstance, since no
 * destructive fallback is set and Room throws on open without one.
 */
@Database(
    entities = [
        AddressEntity::class,
        AuthenticationEntity::class,
        CategoryEntity::class,
        AlbumPriceEntity::class,
        PriceEntity::class,
        InvitationEntity::class,
        OrderEntity::class,
        ProductEntity::class,
        MeEntity::class,
        TopAlbumEntity::class,
        ServiceStatusEntity::class,
        PhotoPackEntity::class,
        AndroidVersionEntity::class,
    ], version = 2
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getCampaignDao(): CampaignDao
    abstract fun getAddressDao(): AddressDao
    abstract fun getAuthInfoDao(): AuthInfoDao
    abstract fun getCategoryDao(): CategoryDao
    abstract fun getPaymentDao(): PhotoPricesDao
    abstract fun getInvitationDao(): InvitationDao
    abstract fun getOrderDao(): OrderDao
    abstract fun getProductDao(): ProductDao
    abstract fun getMeDao(): MeDao
    abstract fun getTopDao(): TopDao
    abstract fun getServiceStatusDao(): ServiceStatusDao
    abstract fun getJacketImageDao(): JacketImageDao
    abstract fun getShareEventDao(): ShareEventDao
    abstract fun getSettingsDao(): SettingsDao
    abstract fun getCouponDao(): CouponDao
    abstract fun getSessionDao(): SessionDao
    abstract fun getVersionDao(): VersionDao
    abstract fun getDeviceTokenDao(): DeviceTokenDao
    abstract fun getEstimationDao(): EstimationDao
    abstract fun getNotificationDao(): NotificationDao
    abstract fun getPhotoPackDao(): PhotoPackDao

    /**
     * Each DAO call runs on its own with no enclosing transaction. A failure midway leaves the
     * earlier tables cleared and the later ones untouched.
     */
    fun clearAllTablesWithTransactions() {
        getCategoryDao().clear()
        getPaymentDao().clear()
        getSettingsDao().deleteAll()
        getVersionDao().deleteAll()
        getJacketImageDao().clear()
        getInvitationDao().deleteAll()
        // Photo packs are reset through refreshOrderBasket rather than deleted like the other
        // tables.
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
     * Clears only jacket images, invitations and the photo pack basket. Session, auth info and all
     * other tables are kept.
     */
    fun clearPartialTables() {
        getJacketImageDao().clear()
        getInvitationDao().deleteAll()
        getPhotoPackDao().refreshOrderBasket()
    }

    companion object {
        private var instance: AppDatabase? = null

        /**
         * Adds a nullable campaigns column to Me. Existing rows get NULL there, so the entity
         * field must accept null or Room's schema check fails.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Me ADD COLUMN campaigns TEXT")
            }
        }

        @JvmStatic
        fun getInstance(context: Context): AppDatabase? {
            // Locking on the class object means only one database is built when several threads
            // call this at once.
            synchronized(AppDatabase::class) {
                if (instance == null) {
                    // allowMainThreadQueries lets DAO calls, including the clear methods above,
                    // run on the main thread. Without it, Room throws IllegalStateException there.
                    instance = Room.databaseBuilder(
                        context, AppDatabase::class.java, "albus_china_room.db"
                    )
                        .addMigrations(MIGRATION_1_2)
                        .allowMainThreadQueries()
                        .build()
                }
            }
            // instance is set inside the lock and never reset, so the result is not null here.
            return instance
        }
    }
}
