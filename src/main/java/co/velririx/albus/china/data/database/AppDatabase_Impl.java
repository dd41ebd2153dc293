/*
 * Implements AppDatabase on top of Room's RoomOpenHelper: it declares twenty-one SQLite tables,
 * creates, drops and checks them as the file is opened, and hands out one cached DAO object per
 * table family. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate and passes it to the
 * configuration's helper factory, which later calls the delegate's createAllTables, onCreate,
 * onValidateSchema and onOpen hooks. The same twenty-one table names appear in
 * createInvalidationTracker, createAllTables, dropAllTables, onValidateSchema and clearAllTables,
 * so adding, removing or renaming a table means changing all five places. The DAO getters cache
 * their objects in volatile fields and use this instance as their lock.
 */
package co.velririx.albus.china.data.database;

import app.data.dao.GeocodeStateDao;
import app.data.dao.GoodsProposalDao;
import app.data.dao.HistoryAddressDao;
import app.data.dao.ImageSelectDao;
import app.data.dao.MeDao;
import app.data.dao.MediaItemsResponseDao;
import app.data.dao.MediaRecentDao;
import app.data.dao.NoticeDao;
import app.data.dao.OrderBasketDao;
import app.data.dao.OrderDataDao;
import app.data.dao.PhotoPackAccess;
import app.data.dao.RecommendAlbumAccess;
import app.data.dao.RegistrationDeviceTokenDao;
import app.data.dao.SelectGalleryDao;
import app.data.dao.ServiceStatusDao;
import app.data.dao.ShopItemCartDao;
import app.data.dao.TopDao;
import app.data.dao.UsersDao;
import app.data.dao.GalleryItemAccess;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Every abstract getter of AppDatabase is overridden below, and each DAO implementation is
 * constructed with this instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each field starts null, and the getters set each one at most once. Fields pair with getters
     * by type, not by name: meDao holds the NoticeDao from getMeDao, and photoPackDao holds the
     * OrderBasketDao from getPhotoPackDao. volatile lets the unlocked null check in a getter see
     * an object that another thread finished building inside the lock.
     */
    public volatile NoticeDao meDao;
    public volatile OrderBasketDao photoPackDao;
    public volatile OrderDataDao addressDao;
    public volatile PhotoPackAccess campaignDao;
    public volatile RecommendAlbumAccess categoryDao;
    public volatile RegistrationDeviceTokenDao orderDao;
    public volatile SelectGalleryDao notificationDao;
    public volatile ServiceStatusDao productDao;
    public volatile ShopItemCartDao topDao;
    public volatile TopDao serviceStatusDao;
    public volatile app.data.dao.AddressDao authInfoDao;
    public volatile HistoryAddressDao jacketImageDao;
    public volatile app.data.dao.AlbumResponseAccess deviceTokenDao;
    public volatile GalleryItemAccess paymentDao;
    public volatile GeocodeStateDao invitationDao;
    public volatile GoodsProposalDao estimationDao;
    public volatile ImageSelectDao shareEventDao;
    public volatile UsersDao settingsDao;
    public volatile MeDao couponDao;
    public volatile MediaItemsResponseDao sessionDao;
    public volatile MediaRecentDao versionDao;
    /**
     * Tells Room which tables writes can invalidate, so query observers over any of these tables
     * can be told when rows change.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The first empty map declares no shadow tables and the second declares no views, so the
        // tracker covers exactly the twenty-one names that follow. They are spelled as in the
        // CREATE statements below.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "RecommendAlbum","GalleryItem","Users","MediaRecent","HistoryAddress","GeocodeState","OrderBasket","RegistrationDeviceToken","Notice","MediaItemsResponse","AlbumResponse","GoodsProposal","ServiceStatus","Me","SelectGallery","ImageSelectData","Top","ShopItemCartData","Address","OrderData","PhotoPack");
    }

    /**
     * Builds the open callback, which creates, drops and checks the tables. It then asks
     * the configuration's helper factory for the helper that owns the database file.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two strings passed after the anonymous callback are paired with the value stored in
        // room_master_table inside a(). The first one must equal the literal in that INSERT
        // statement. The number 2 given to RoomOpenHelper.Delegate is passed through as is.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            // RoomOpenHelper calls this when the file is new, and again after dropAllTables when
            // it rebuilds the schema instead of migrating it. Each execSQL creates one table named
            // as in the tracker list. The last two statements create and fill room_master_table,
            // which RoomOpenHelper reads back when the file is opened.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Statements run directly on the underlying platform database
                // Every CREATE uses IF NOT EXISTS, so running a() against a file that already has
                // a table leaves it untouched. An existing table with an old column list is not
                // altered, and that difference only shows up later in the check done by g().
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RecommendAlbum` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `key` TEXT NOT NULL, `priority` INTEGER NOT NULL, `colorCode` TEXT NOT NULL, `thumbnailURL` TEXT, `title` TEXT NOT NULL, `color` TEXT NOT NULL, `stockStatus_status` TEXT, `stockStatus_statusLabel` TEXT, PRIMARY KEY(`id`))");
                // GalleryItem is keyed by media_id, not by its id column, so two rows may share an
                // id but never a media_id. Every column is NOT NULL, so an insert with any null
                // field fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GalleryItem` (`media_id` TEXT NOT NULL, `id` TEXT NOT NULL, `display_name` TEXT NOT NULL, `path` TEXT NOT NULL, `thumb_nail_path` TEXT NOT NULL, `image_rotation` INTEGER NOT NULL, `date_taken` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`media_id`))");
                // With AUTOINCREMENT on the integer key, an insert that leaves id to SQLite gets a
                // value above every id used before in this table, even after deletes. data is a
                // single required text column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL)");
                // Uses the same AUTOINCREMENT key form as Users. pagination and datum are plain
                // TEXT columns that cannot be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MediaRecent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pagination` TEXT NOT NULL, `datum` TEXT NOT NULL)");
                // HistoryAddress takes its id from the row itself, because the key has no
                // AUTOINCREMENT. Inserting an id that is already present collides with the
                // existing row unless the DAO replaces on conflict.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryAddress` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `address` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // lat and lng are REAL NOT NULL, so a coordinate cannot be stored as null; the
                // other text columns are required as well.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GeocodeState` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `formattedAddress` TEXT NOT NULL, `locationType` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL)");
                // OrderBasket holds only an AUTOINCREMENT id and a basketId text. Nothing makes
                // basketId unique, so the same basket id can appear in several rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderBasket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `basketId` TEXT NOT NULL)");
                // All four columns are required. token has no uniqueness constraint, so repeated
                // inserts of one token create separate rows unless the DAO prevents it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RegistrationDeviceToken` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appVersionCode` INTEGER NOT NULL, `token` TEXT NOT NULL, `notificationEnable` INTEGER NOT NULL)");
                // Notice is keyed by an id supplied with each notice. link, categoryIconUrl and
                // title may be null, while text and publishedAt may not.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Notice` (`id` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `text` TEXT NOT NULL, `link` TEXT, `publishedAt` TEXT NOT NULL, `categoryIconUrl` TEXT, `title` TEXT, PRIMARY KEY(`id`))");
                // Keyed by a TEXT id, so writing the same id again targets the existing row.
                // nextPageToken may be null, while mediaItems may not.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MediaItemsResponse` (`id` TEXT NOT NULL, `mediaItems` TEXT NOT NULL, `nextPageToken` TEXT, PRIMARY KEY(`id`))");
                // Unlike MediaItemsResponse, AlbumResponse has an AUTOINCREMENT integer key, so an
                // insert that leaves id to SQLite always adds a new row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AlbumResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `albums` TEXT NOT NULL, `nextPageToken` TEXT)");
                // regularPrice, salePrice and carriage are INTEGER NOT NULL, and colorChip is the
                // only nullable column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GoodsProposal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subCategoryId` INTEGER NOT NULL, `itemSupplyId` INTEGER NOT NULL, `title` TEXT NOT NULL, `color` TEXT NOT NULL, `descriptionUrl` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `regularPrice` INTEGER NOT NULL, `salePrice` INTEGER NOT NULL, `carriage` INTEGER NOT NULL, `colorChip` TEXT)");
                // shippingFee and photoPrice are stored as TEXT, while minimumMajorVersion,
                // minimumMinorVersion and timestamp are INTEGER. supportAlertLabel is the only
                // column that may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` INTEGER NOT NULL, `defaultFreePrints` INTEGER NOT NULL, `shippingFee` TEXT NOT NULL, `message` TEXT NOT NULL, `photoPrice` TEXT NOT NULL, `canUseMap` INTEGER NOT NULL, `minimumMajorVersion` INTEGER NOT NULL, `minimumMinorVersion` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `supportStatus` INTEGER NOT NULL, `supportAlertLabel` TEXT)");
                // Me is keyed by a TEXT id. freePrints carries DEFAULT 0, so an insert that omits
                // it stores 0, and the check for Me expects that default as "0".
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Me` (`id` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `freePrints` INTEGER NOT NULL DEFAULT 0, `invitationCode` TEXT NOT NULL, `viaInvitationCode` TEXT, `hasUnreadNotification` INTEGER NOT NULL, `firstFreePastOrderTrialDeadline` TEXT, `defaultWhiteBorder` INTEGER NOT NULL, `campaigns` TEXT, PRIMARY KEY(`id`))");
                // SelectGallery is keyed by filePath, so each file appears at most once. rotation
                // has DEFAULT 0, matched by the expected default "0" in the check, and
                // cropFilePath plus the four s3 columns are nullable.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SelectGallery` (`filePath` TEXT NOT NULL, `type` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `cropX` INTEGER NOT NULL, `cropY` INTEGER NOT NULL, `cropWidth` INTEGER NOT NULL, `cropHeight` INTEGER NOT NULL, `addDate` INTEGER NOT NULL, `monthFistDate` INTEGER NOT NULL, `cropFilePath` TEXT, `s3FullFilePath` TEXT, `s3FileKey` TEXT, `s3ETag` TEXT, `rotation` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`filePath`))");
                // The primary key is the monthFirstDate integer alone, so there is one row per
                // value. Writing a second row for the same value needs a replace or an update.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ImageSelectData` (`monthFirstDate` INTEGER NOT NULL, `freeCount` INTEGER NOT NULL, `addCount` INTEGER NOT NULL, `whiteBorder` INTEGER NOT NULL, PRIMARY KEY(`monthFirstDate`))");
                // Top's id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, which is why the
                // check expects notNull false for it. photoPacks is the only required column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Top` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `photoPacks` TEXT NOT NULL, `banner_key` TEXT, `banner_imageURL` TEXT, `banner_deadline` TEXT, `banner_urlScheme` TEXT)");
                // ShopItemCartData is keyed by productTypeKey, so a product type has at most one
                // row, with its count stored in that row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ShopItemCartData` (`productTypeKey` TEXT NOT NULL, `productName` TEXT NOT NULL, `productTypeName` TEXT NOT NULL, `price` TEXT NOT NULL, `count` INTEGER NOT NULL, `thumbnailURL` TEXT, PRIMARY KEY(`productTypeKey`))");
                // Address uses the same nullable AUTOINCREMENT key form as Top, and all six text
                // columns are required.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `province` TEXT NOT NULL, `city` TEXT NOT NULL, `district` TEXT NOT NULL, `detail` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `consignee` TEXT NOT NULL)");
                // Like ImageSelectData, OrderData is keyed by monthFirstDate rather than by its
                // TEXT id column. Two orders with the same monthFirstDate therefore cannot both be
                // stored.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderData` (`monthFirstDate` INTEGER NOT NULL, `id` TEXT NOT NULL, `createdAtTime` INTEGER NOT NULL, `daysForDelivery` INTEGER NOT NULL, `jacketImagePath` TEXT, `shareImagePath` TEXT, `price` TEXT NOT NULL, `isWhiteBorder` INTEGER NOT NULL, `monthlyCardImageUrlFormat` TEXT, `backgroundImageUrl` TEXT, `copyrightImageUrl` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`monthFirstDate`))");
                // PhotoPack's key is _id, and every other column, id included, is nullable. This
                // matches the all-false notNull flags in its check.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PhotoPack` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `year` INTEGER, `month` INTEGER, `yearAndMonth` TEXT, `userPhotoUrls` TEXT, `orders` TEXT, `jacketImageURL` TEXT, `shareImageURL` TEXT, `photos` TEXT)");
                // Created with IF NOT EXISTS like the entity tables, and dropAllTables never drops
                // it. A rerun therefore keeps the table, and the INSERT OR REPLACE below
                // overwrites its single row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The string written here must stay identical to the first string passed after the
                // callback when RoomOpenHelper is constructed. Both places change together or neither
                // does. The row is always written with id 42, so INSERT OR REPLACE on that fixed
                // primary key leaves one row in room_master_table however often this runs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '91231311889eb0d8a512fad23a1c5a05')");
            }

            // Drops the twenty-one entity tables but not room_master_table. It then tells each
            // registered callback about the destructive migration, after the tables are already
            // gone.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // No table declares foreign keys (every foreign-key set in onValidateSchema is
                // empty), so the drop order does not matter. IF EXISTS keeps a missing table from
                // stopping the remaining drops.
                _db.execSQL("DROP TABLE IF EXISTS `RecommendAlbum`");
                _db.execSQL("DROP TABLE IF EXISTS `GalleryItem`");
                _db.execSQL("DROP TABLE IF EXISTS `Users`");
                _db.execSQL("DROP TABLE IF EXISTS `MediaRecent`");
                _db.execSQL("DROP TABLE IF EXISTS `HistoryAddress`");
                _db.execSQL("DROP TABLE IF EXISTS `GeocodeState`");
                _db.execSQL("DROP TABLE IF EXISTS `OrderBasket`");
                _db.execSQL("DROP TABLE IF EXISTS `RegistrationDeviceToken`");
                _db.execSQL("DROP TABLE IF EXISTS `Notice`");
                _db.execSQL("DROP TABLE IF EXISTS `MediaItemsResponse`");
                _db.execSQL("DROP TABLE IF EXISTS `AlbumResponse`");
                _db.execSQL("DROP TABLE IF EXISTS `GoodsProposal`");
                _db.execSQL("DROP TABLE IF EXISTS `ServiceStatus`");
                _db.execSQL("DROP TABLE IF EXISTS `Me`");
                _db.execSQL("DROP TABLE IF EXISTS `SelectGallery`");
                _db.execSQL("DROP TABLE IF EXISTS `ImageSelectData`");
                _db.execSQL("DROP TABLE IF EXISTS `Top`");
                _db.execSQL("DROP TABLE IF EXISTS `ShopItemCartData`");
                _db.execSQL("DROP TABLE IF EXISTS `Address`");
                _db.execSQL("DROP TABLE IF EXISTS `OrderData`");
                _db.execSQL("DROP TABLE IF EXISTS `PhotoPack`");
                // mCallbacks is null when no callbacks were registered, so the loop is guarded.
                // The list size is read once before iterating.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // RoomOpenHelper calls this after createAllTables on a new file, so each callback's
            // onCreate sees every table in place and empty.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Uses the same null guard as dropAllTables, and callbacks run in list order.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on each open, after the schema has been created or checked.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Recorded first, so that the database object counts as open before the tracker
                // and the callbacks run.
                AppDatabase_Impl.this.mDatabase = _db;
                // Prepares the invalidation tracker on this connection before any user callback
                // runs, so it is ready for queries those callbacks make.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                // Each callback receives the same connection that was stored above.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Called before migration statements run.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS content sync triggers from the file before migrating.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each table's schema on disk with the one its entity expects
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each of the twenty-one blocks builds the expected TableInfo, compares it with
                // TableInfo.read on the file, and returns false with a report at the first
                // mismatch, so later tables are not checked. Column arguments are name, declared
                // type, notNull, primary-key position (1 for the single key column, 0 otherwise)
                // and default value, plus a final 1 given to every column. The map capacity, 10
                // here, equals the column count.
                final HashMap<String, TableInfo.Column> _columnsRecommendAlbum = new HashMap<String, TableInfo.Column>(10);
                _columnsRecommendAlbum.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsRecommendAlbum.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsRecommendAlbum.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                _columnsRecommendAlbum.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                _columnsRecommendAlbum.put("colorCode", new TableInfo.Column("colorCode", "TEXT", true, 0, null, 1));
                _columnsRecommendAlbum.put("thumbnailURL", new TableInfo.Column("thumbnailURL", "TEXT", false, 0, null, 1));
                _columnsRecommendAlbum.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsRecommendAlbum.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
                _columnsRecommendAlbum.put("stockStatus_status", new TableInfo.Column("stockStatus_status", "TEXT", false, 0, null, 1));
                _columnsRecommendAlbum.put("stockStatus_statusLabel", new TableInfo.Column("stockStatus_statusLabel", "TEXT", false, 0, null, 1));
                // These sets are empty because the table has no foreign keys or indices. An index
                // added to the CREATE statement must also be added here, or the comparison fails.
                final HashSet _foreignKeysRecommendAlbum = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesRecommendAlbum = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecommendAlbum = new TableInfo("RecommendAlbum", _columnsRecommendAlbum, _foreignKeysRecommendAlbum, _indicesRecommendAlbum);
                // Reads the live table's columns, foreign keys and indices from the file. For a
                // table missing from the file no columns are found, so the comparison below fails.
                final TableInfo _existingRecommendAlbum = TableInfo.read(_db, "RecommendAlbum");
                // equals compares the name, the column maps, the foreign keys and the indices, so
                // an extra column in the file fails the check just as a missing one does.
                if (! _infoRecommendAlbum.equals(_existingRecommendAlbum)) {
                    // The message names the table and its entity class, then prints the expected
                    // and found structures. RoomOpenHelper turns a false result into an
                    // IllegalStateException carrying this text.
                    return new RoomOpenHelper.ValidationResult(false, "RecommendAlbum(co.velririx.albus.china.data.model.RecommendAlbumEntity).\n"
                            + " Expected:\n" + _infoRecommendAlbum + "\n"
                            + " Found:\n" + _existingRecommendAlbum);
                }
                // GalleryItem has nine required columns, with media_id at key position 1 to match
                // PRIMARY KEY(`media_id`).
                final HashMap<String, TableInfo.Column> _columnsGalleryItem = new HashMap<String, TableInfo.Column>(9);
                _columnsGalleryItem.put("media_id", new TableInfo.Column("media_id", "TEXT", true, 1, null, 1));
                _columnsGalleryItem.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                _columnsGalleryItem.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, 1));
                _columnsGalleryItem.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsGalleryItem.put("thumb_nail_path", new TableInfo.Column("thumb_nail_path", "TEXT", true, 0, null, 1));
                _columnsGalleryItem.put("image_rotation", new TableInfo.Column("image_rotation", "INTEGER", true, 0, null, 1));
                _columnsGalleryItem.put("date_taken", new TableInfo.Column("date_taken", "TEXT", true, 0, null, 1));
                _columnsGalleryItem.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                _columnsGalleryItem.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysGalleryItem = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesGalleryItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGalleryItem = new TableInfo("GalleryItem", _columnsGalleryItem, _foreignKeysGalleryItem, _indicesGalleryItem);
                final TableInfo _existingGalleryItem = TableInfo.read(_db, "GalleryItem");
                if (! _infoGalleryItem.equals(_existingGalleryItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "GalleryItem(co.velririx.albus.china.data.database.model.GalleryItem).\n"
                            + " Expected:\n" + _infoGalleryItem + "\n"
                            + " Found:\n" + _existingGalleryItem);
                }
                // Users expects id at key position 1 and data, and both are required.
                final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(2);
                _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsUsers.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysUsers = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUsers = new TableInfo("Users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                final TableInfo _existingUsers = TableInfo.read(_db, "Users");
                if (! _infoUsers.equals(_existingUsers)) {
                    return new RoomOpenHelper.ValidationResult(false, "Users(co.velririx.albus.china.data.database.model.Users).\n"
                            + " Expected:\n" + _infoUsers + "\n"
                            + " Found:\n" + _existingUsers);
                }
                // MediaRecent mirrors its CREATE statement: an INTEGER key and two required TEXT
                // columns.
                final HashMap<String, TableInfo.Column> _columnsMediaRecent = new HashMap<String, TableInfo.Column>(3);
                _columnsMediaRecent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsMediaRecent.put("pagination", new TableInfo.Column("pagination", "TEXT", true, 0, null, 1));
                _columnsMediaRecent.put("datum", new TableInfo.Column("datum", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysMediaRecent = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesMediaRecent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMediaRecent = new TableInfo("MediaRecent", _columnsMediaRecent, _foreignKeysMediaRecent, _indicesMediaRecent);
                final TableInfo _existingMediaRecent = TableInfo.read(_db, "MediaRecent");
                if (! _infoMediaRecent.equals(_existingMediaRecent)) {
                    return new RoomOpenHelper.ValidationResult(false, "MediaRecent(co.velririx.albus.china.data.database.model.MediaRecent).\n"
                            + " Expected:\n" + _infoMediaRecent + "\n"
                            + " Found:\n" + _existingMediaRecent);
                }
                // HistoryAddress's id is expected with notNull true because its CREATE statement
                // spells NOT NULL. The keys of Top and Address are expected with notNull false.
                final HashMap<String, TableInfo.Column> _columnsHistoryAddress = new HashMap<String, TableInfo.Column>(4);
                _columnsHistoryAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsHistoryAddress.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsHistoryAddress.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, null, 1));
                _columnsHistoryAddress.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysHistoryAddress = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesHistoryAddress = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistoryAddress = new TableInfo("HistoryAddress", _columnsHistoryAddress, _foreignKeysHistoryAddress, _indicesHistoryAddress);
                final TableInfo _existingHistoryAddress = TableInfo.read(_db, "HistoryAddress");
                if (! _infoHistoryAddress.equals(_existingHistoryAddress)) {
                    return new RoomOpenHelper.ValidationResult(false, "HistoryAddress(co.velririx.albus.china.data.database.model.HistoryAddress).\n"
                            + " Expected:\n" + _infoHistoryAddress + "\n"
                            + " Found:\n" + _existingHistoryAddress);
                }
                // lat and lng are expected with type REAL, so a file where they were declared as
                // INTEGER or TEXT fails here.
                final HashMap<String, TableInfo.Column> _columnsGeocodeState = new HashMap<String, TableInfo.Column>(6);
                _columnsGeocodeState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsGeocodeState.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsGeocodeState.put("formattedAddress", new TableInfo.Column("formattedAddress", "TEXT", true, 0, null, 1));
                _columnsGeocodeState.put("locationType", new TableInfo.Column("locationType", "TEXT", true, 0, null, 1));
                _columnsGeocodeState.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
                _columnsGeocodeState.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
                final HashSet _foreignKeysGeocodeState = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesGeocodeState = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGeocodeState = new TableInfo("GeocodeState", _columnsGeocodeState, _foreignKeysGeocodeState, _indicesGeocodeState);
                final TableInfo _existingGeocodeState = TableInfo.read(_db, "GeocodeState");
                if (! _infoGeocodeState.equals(_existingGeocodeState)) {
                    return new RoomOpenHelper.ValidationResult(false, "GeocodeState(co.velririx.albus.china.data.database.model.GeocodeState).\n"
                            + " Expected:\n" + _infoGeocodeState + "\n"
                            + " Found:\n" + _existingGeocodeState);
                }
                // OrderBasket has two columns, an INTEGER key and the required basketId.
                final HashMap<String, TableInfo.Column> _columnsOrderBasket = new HashMap<String, TableInfo.Column>(2);
                _columnsOrderBasket.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsOrderBasket.put("basketId", new TableInfo.Column("basketId", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysOrderBasket = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesOrderBasket = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrderBasket = new TableInfo("OrderBasket", _columnsOrderBasket, _foreignKeysOrderBasket, _indicesOrderBasket);
                final TableInfo _existingOrderBasket = TableInfo.read(_db, "OrderBasket");
                if (! _infoOrderBasket.equals(_existingOrderBasket)) {
                    return new RoomOpenHelper.ValidationResult(false, "OrderBasket(co.velririx.albus.china.data.database.model.OrderBasket).\n"
                            + " Expected:\n" + _infoOrderBasket + "\n"
                            + " Found:\n" + _existingOrderBasket);
                }
                // RegistrationDeviceToken has four columns, all required, keyed by id.
                final HashMap<String, TableInfo.Column> _columnsRegistrationDeviceToken = new HashMap<String, TableInfo.Column>(4);
                _columnsRegistrationDeviceToken.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRegistrationDeviceToken.put("appVersionCode", new TableInfo.Column("appVersionCode", "INTEGER", true, 0, null, 1));
                _columnsRegistrationDeviceToken.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
                _columnsRegistrationDeviceToken.put("notificationEnable", new TableInfo.Column("notificationEnable", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysRegistrationDeviceToken = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesRegistrationDeviceToken = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRegistrationDeviceToken = new TableInfo("RegistrationDeviceToken", _columnsRegistrationDeviceToken, _foreignKeysRegistrationDeviceToken, _indicesRegistrationDeviceToken);
                final TableInfo _existingRegistrationDeviceToken = TableInfo.read(_db, "RegistrationDeviceToken");
                if (! _infoRegistrationDeviceToken.equals(_existingRegistrationDeviceToken)) {
                    return new RoomOpenHelper.ValidationResult(false, "RegistrationDeviceToken(co.velririx.albus.china.data.database.model.RegistrationDeviceToken).\n"
                            + " Expected:\n" + _infoRegistrationDeviceToken + "\n"
                            + " Found:\n" + _existingRegistrationDeviceToken);
                }
                // Notice expects link, categoryIconUrl and title to be nullable and the other four
                // to be required, matching its CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsNotice = new HashMap<String, TableInfo.Column>(7);
                _columnsNotice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNotice.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
                _columnsNotice.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsNotice.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
                _columnsNotice.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", true, 0, null, 1));
                _columnsNotice.put("categoryIconUrl", new TableInfo.Column("categoryIconUrl", "TEXT", false, 0, null, 1));
                _columnsNotice.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysNotice = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesNotice = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotice = new TableInfo("Notice", _columnsNotice, _foreignKeysNotice, _indicesNotice);
                final TableInfo _existingNotice = TableInfo.read(_db, "Notice");
                if (! _infoNotice.equals(_existingNotice)) {
                    return new RoomOpenHelper.ValidationResult(false, "Notice(co.velririx.albus.china.data.database.model.Notice).\n"
                            + " Expected:\n" + _infoNotice + "\n"
                            + " Found:\n" + _existingNotice);
                }
                // MediaItemsResponse has a TEXT key, unlike AlbumResponse below, whose key is
                // INTEGER.
                final HashMap<String, TableInfo.Column> _columnsMediaItemsResponse = new HashMap<String, TableInfo.Column>(3);
                _columnsMediaItemsResponse.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsMediaItemsResponse.put("mediaItems", new TableInfo.Column("mediaItems", "TEXT", true, 0, null, 1));
                _columnsMediaItemsResponse.put("nextPageToken", new TableInfo.Column("nextPageToken", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysMediaItemsResponse = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesMediaItemsResponse = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMediaItemsResponse = new TableInfo("MediaItemsResponse", _columnsMediaItemsResponse, _foreignKeysMediaItemsResponse, _indicesMediaItemsResponse);
                final TableInfo _existingMediaItemsResponse = TableInfo.read(_db, "MediaItemsResponse");
                if (! _infoMediaItemsResponse.equals(_existingMediaItemsResponse)) {
                    return new RoomOpenHelper.ValidationResult(false, "MediaItemsResponse(co.velririx.albus.china.data.database.model.MediaItemsResponse).\n"
                            + " Expected:\n" + _infoMediaItemsResponse + "\n"
                            + " Found:\n" + _existingMediaItemsResponse);
                }
                // AlbumResponse expects albums to be required and nextPageToken to be nullable.
                final HashMap<String, TableInfo.Column> _columnsAlbumResponse = new HashMap<String, TableInfo.Column>(3);
                _columnsAlbumResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAlbumResponse.put("albums", new TableInfo.Column("albums", "TEXT", true, 0, null, 1));
                _columnsAlbumResponse.put("nextPageToken", new TableInfo.Column("nextPageToken", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysAlbumResponse = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesAlbumResponse = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAlbumResponse = new TableInfo("AlbumResponse", _columnsAlbumResponse, _foreignKeysAlbumResponse, _indicesAlbumResponse);
                final TableInfo _existingAlbumResponse = TableInfo.read(_db, "AlbumResponse");
                if (! _infoAlbumResponse.equals(_existingAlbumResponse)) {
                    return new RoomOpenHelper.ValidationResult(false, "AlbumResponse(co.velririx.albus.china.data.database.model.AlbumResponse).\n"
                            + " Expected:\n" + _infoAlbumResponse + "\n"
                            + " Found:\n" + _existingAlbumResponse);
                }
                // GoodsProposal has eleven columns, and only colorChip is expected to be nullable.
                final HashMap<String, TableInfo.Column> _columnsGoodsProposal = new HashMap<String, TableInfo.Column>(11);
                _columnsGoodsProposal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsGoodsProposal.put("subCategoryId", new TableInfo.Column("subCategoryId", "INTEGER", true, 0, null, 1));
                _columnsGoodsProposal.put("itemSupplyId", new TableInfo.Column("itemSupplyId", "INTEGER", true, 0, null, 1));
                _columnsGoodsProposal.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsGoodsProposal.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
                _columnsGoodsProposal.put("descriptionUrl", new TableInfo.Column("descriptionUrl", "TEXT", true, 0, null, 1));
                _columnsGoodsProposal.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, 1));
                _columnsGoodsProposal.put("regularPrice", new TableInfo.Column("regularPrice", "INTEGER", true, 0, null, 1));
                _columnsGoodsProposal.put("salePrice", new TableInfo.Column("salePrice", "INTEGER", true, 0, null, 1));
                _columnsGoodsProposal.put("carriage", new TableInfo.Column("carriage", "INTEGER", true, 0, null, 1));
                _columnsGoodsProposal.put("colorChip", new TableInfo.Column("colorChip", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysGoodsProposal = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesGoodsProposal = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGoodsProposal = new TableInfo("GoodsProposal", _columnsGoodsProposal, _foreignKeysGoodsProposal, _indicesGoodsProposal);
                final TableInfo _existingGoodsProposal = TableInfo.read(_db, "GoodsProposal");
                if (! _infoGoodsProposal.equals(_existingGoodsProposal)) {
                    return new RoomOpenHelper.ValidationResult(false, "GoodsProposal(co.velririx.albus.china.data.database.model.GoodsProposal).\n"
                            + " Expected:\n" + _infoGoodsProposal + "\n"
                            + " Found:\n" + _existingGoodsProposal);
                }
                // ServiceStatus has twelve columns, and only supportAlertLabel is expected to be
                // nullable.
                final HashMap<String, TableInfo.Column> _columnsServiceStatus = new HashMap<String, TableInfo.Column>(12);
                _columnsServiceStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsServiceStatus.put("code", new TableInfo.Column("code", "INTEGER", true, 0, null, 1));
                _columnsServiceStatus.put("defaultFreePrints", new TableInfo.Column("defaultFreePrints", "INTEGER", true, 0, null, 1));
                _columnsServiceStatus.put("shippingFee", new TableInfo.Column("shippingFee", "TEXT", true, 0, null, 1));
                _columnsServiceStatus.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                _columnsServiceStatus.put("photoPrice", new TableInfo.Column("photoPrice", "TEXT", true, 0, null, 1));
                _columnsServiceStatus.put("canUseMap", new TableInfo.Column("canUseMap", "INTEGER", true, 0, null, 1));
                _columnsServiceStatus.put("minimumMajorVersion", new TableInfo.Column("minimumMajorVersion", "INTEGER", true, 0, null, 1));
                _columnsServiceStatus.put("minimumMinorVersion", new TableInfo.Column("minimumMinorVersion", "INTEGER", true, 0, null, 1));
                _columnsServiceStatus.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsServiceStatus.put("supportStatus", new TableInfo.Column("supportStatus", "INTEGER", true, 0, null, 1));
                _columnsServiceStatus.put("supportAlertLabel", new TableInfo.Column("supportAlertLabel", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysServiceStatus = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesServiceStatus = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoServiceStatus = new TableInfo("ServiceStatus", _columnsServiceStatus, _foreignKeysServiceStatus, _indicesServiceStatus);
                final TableInfo _existingServiceStatus = TableInfo.read(_db, "ServiceStatus");
                if (! _infoServiceStatus.equals(_existingServiceStatus)) {
                    // From here on, the report text names classes under a data.model package. The
                    // text only labels a failure and plays no part in the comparison.
                    return new RoomOpenHelper.ValidationResult(false, "ServiceStatus(co.velririx.albus.china.data.model.ServiceStatusEntity).\n"
                            + " Expected:\n" + _infoServiceStatus + "\n"
                            + " Found:\n" + _existingServiceStatus);
                }
                // Me has nine columns keyed by a TEXT id. viaInvitationCode,
                // firstFreePastOrderTrialDeadline and campaigns are expected to be nullable.
                final HashMap<String, TableInfo.Column> _columnsMe = new HashMap<String, TableInfo.Column>(9);
                _columnsMe.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsMe.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
                // The expected default "0" mirrors DEFAULT 0 in the CREATE statement, so keep the
                // two in step when changing either.
                _columnsMe.put("freePrints", new TableInfo.Column("freePrints", "INTEGER", true, 0, "0", 1));
                _columnsMe.put("invitationCode", new TableInfo.Column("invitationCode", "TEXT", true, 0, null, 1));
                _columnsMe.put("viaInvitationCode", new TableInfo.Column("viaInvitationCode", "TEXT", false, 0, null, 1));
                _columnsMe.put("hasUnreadNotification", new TableInfo.Column("hasUnreadNotification", "INTEGER", true, 0, null, 1));
                _columnsMe.put("firstFreePastOrderTrialDeadline", new TableInfo.Column("firstFreePastOrderTrialDeadline", "TEXT", false, 0, null, 1));
                _columnsMe.put("defaultWhiteBorder", new TableInfo.Column("defaultWhiteBorder", "INTEGER", true, 0, null, 1));
                _columnsMe.put("campaigns", new TableInfo.Column("campaigns", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysMe = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesMe = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMe = new TableInfo("Me", _columnsMe, _foreignKeysMe, _indicesMe);
                final TableInfo _existingMe = TableInfo.read(_db, "Me");
                if (! _infoMe.equals(_existingMe)) {
                    return new RoomOpenHelper.ValidationResult(false, "Me(co.velririx.albus.china.data.model.MeEntity).\n"
                            + " Expected:\n" + _infoMe + "\n"
                            + " Found:\n" + _existingMe);
                }
                // SelectGallery has fifteen columns keyed by filePath. Five text columns are
                // expected to be nullable.
                final HashMap<String, TableInfo.Column> _columnsSelectGallery = new HashMap<String, TableInfo.Column>(15);
                _columnsSelectGallery.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 1, null, 1));
                _columnsSelectGallery.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsSelectGallery.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                _columnsSelectGallery.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                _columnsSelectGallery.put("cropX", new TableInfo.Column("cropX", "INTEGER", true, 0, null, 1));
                _columnsSelectGallery.put("cropY", new TableInfo.Column("cropY", "INTEGER", true, 0, null, 1));
                _columnsSelectGallery.put("cropWidth", new TableInfo.Column("cropWidth", "INTEGER", true, 0, null, 1));
                _columnsSelectGallery.put("cropHeight", new TableInfo.Column("cropHeight", "INTEGER", true, 0, null, 1));
                _columnsSelectGallery.put("addDate", new TableInfo.Column("addDate", "INTEGER", true, 0, null, 1));
                _columnsSelectGallery.put("monthFistDate", new TableInfo.Column("monthFistDate", "INTEGER", true, 0, null, 1));
                _columnsSelectGallery.put("cropFilePath", new TableInfo.Column("cropFilePath", "TEXT", false, 0, null, 1));
                _columnsSelectGallery.put("s3FullFilePath", new TableInfo.Column("s3FullFilePath", "TEXT", false, 0, null, 1));
                _columnsSelectGallery.put("s3FileKey", new TableInfo.Column("s3FileKey", "TEXT", false, 0, null, 1));
                _columnsSelectGallery.put("s3ETag", new TableInfo.Column("s3ETag", "TEXT", false, 0, null, 1));
                // Like freePrints in Me, rotation expects the default "0" to match DEFAULT 0 in
                // its CREATE statement.
                _columnsSelectGallery.put("rotation", new TableInfo.Column("rotation", "INTEGER", true, 0, "0", 1));
                final HashSet _foreignKeysSelectGallery = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesSelectGallery = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSelectGallery = new TableInfo("SelectGallery", _columnsSelectGallery, _foreignKeysSelectGallery, _indicesSelectGallery);
                final TableInfo _existingSelectGallery = TableInfo.read(_db, "SelectGallery");
                if (! _infoSelectGallery.equals(_existingSelectGallery)) {
                    return new RoomOpenHelper.ValidationResult(false, "SelectGallery(co.velririx.albus.china.data.model.SelectGalleryEntity).\n"
                            + " Expected:\n" + _infoSelectGallery + "\n"
                            + " Found:\n" + _existingSelectGallery);
                }
                // ImageSelectData has four required INTEGER columns, with monthFirstDate as the
                // key.
                final HashMap<String, TableInfo.Column> _columnsImageSelectData = new HashMap<String, TableInfo.Column>(4);
                _columnsImageSelectData.put("monthFirstDate", new TableInfo.Column("monthFirstDate", "INTEGER", true, 1, null, 1));
                _columnsImageSelectData.put("freeCount", new TableInfo.Column("freeCount", "INTEGER", true, 0, null, 1));
                _columnsImageSelectData.put("addCount", new TableInfo.Column("addCount", "INTEGER", true, 0, null, 1));
                _columnsImageSelectData.put("whiteBorder", new TableInfo.Column("whiteBorder", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysImageSelectData = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesImageSelectData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoImageSelectData = new TableInfo("ImageSelectData", _columnsImageSelectData, _foreignKeysImageSelectData, _indicesImageSelectData);
                final TableInfo _existingImageSelectData = TableInfo.read(_db, "ImageSelectData");
                if (! _infoImageSelectData.equals(_existingImageSelectData)) {
                    return new RoomOpenHelper.ValidationResult(false, "ImageSelectData(co.velririx.albus.china.data.model.ImageSelectDataEntity).\n"
                            + " Expected:\n" + _infoImageSelectData + "\n"
                            + " Found:\n" + _existingImageSelectData);
                }
                // Top's key is expected with notNull false, matching the CREATE statement that
                // omits NOT NULL for id.
                final HashMap<String, TableInfo.Column> _columnsTop = new HashMap<String, TableInfo.Column>(6);
                _columnsTop.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsTop.put("photoPacks", new TableInfo.Column("photoPacks", "TEXT", true, 0, null, 1));
                _columnsTop.put("banner_key", new TableInfo.Column("banner_key", "TEXT", false, 0, null, 1));
                _columnsTop.put("banner_imageURL", new TableInfo.Column("banner_imageURL", "TEXT", false, 0, null, 1));
                _columnsTop.put("banner_deadline", new TableInfo.Column("banner_deadline", "TEXT", false, 0, null, 1));
                _columnsTop.put("banner_urlScheme", new TableInfo.Column("banner_urlScheme", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysTop = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesTop = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTop = new TableInfo("Top", _columnsTop, _foreignKeysTop, _indicesTop);
                final TableInfo _existingTop = TableInfo.read(_db, "Top");
                if (! _infoTop.equals(_existingTop)) {
                    return new RoomOpenHelper.ValidationResult(false, "Top(co.velririx.albus.china.data.model.TopEntity).\n"
                            + " Expected:\n" + _infoTop + "\n"
                            + " Found:\n" + _existingTop);
                }
                // ShopItemCartData is keyed by productTypeKey. thumbnailURL is the only column
                // expected to be nullable.
                final HashMap<String, TableInfo.Column> _columnsShopItemCartData = new HashMap<String, TableInfo.Column>(6);
                _columnsShopItemCartData.put("productTypeKey", new TableInfo.Column("productTypeKey", "TEXT", true, 1, null, 1));
                _columnsShopItemCartData.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, 1));
                _columnsShopItemCartData.put("productTypeName", new TableInfo.Column("productTypeName", "TEXT", true, 0, null, 1));
                _columnsShopItemCartData.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, 1));
                _columnsShopItemCartData.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                _columnsShopItemCartData.put("thumbnailURL", new TableInfo.Column("thumbnailURL", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysShopItemCartData = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesShopItemCartData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoShopItemCartData = new TableInfo("ShopItemCartData", _columnsShopItemCartData, _foreignKeysShopItemCartData, _indicesShopItemCartData);
                final TableInfo _existingShopItemCartData = TableInfo.read(_db, "ShopItemCartData");
                if (! _infoShopItemCartData.equals(_existingShopItemCartData)) {
                    return new RoomOpenHelper.ValidationResult(false, "ShopItemCartData(co.velririx.albus.china.data.model.store.cart.ShopItemCartDataEntity).\n"
                            + " Expected:\n" + _infoShopItemCartData + "\n"
                            + " Found:\n" + _existingShopItemCartData);
                }
                // Address's key is expected with notNull false, as for Top.
                final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(7);
                _columnsAddress.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsAddress.put("province", new TableInfo.Column("province", "TEXT", true, 0, null, 1));
                _columnsAddress.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
                _columnsAddress.put("district", new TableInfo.Column("district", "TEXT", true, 0, null, 1));
                _columnsAddress.put("detail", new TableInfo.Column("detail", "TEXT", true, 0, null, 1));
                _columnsAddress.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
                _columnsAddress.put("consignee", new TableInfo.Column("consignee", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysAddress = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAddress = new TableInfo("Address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
                final TableInfo _existingAddress = TableInfo.read(_db, "Address");
                if (! _infoAddress.equals(_existingAddress)) {
                    return new RoomOpenHelper.ValidationResult(false, "Address(co.velririx.albus.china.data.model.AddressEntity).\n"
                            + " Expected:\n" + _infoAddress + "\n"
                            + " Found:\n" + _existingAddress);
                }
                // OrderData has twelve columns keyed by monthFirstDate, while its TEXT id is an
                // ordinary required column.
                final HashMap<String, TableInfo.Column> _columnsOrderData = new HashMap<String, TableInfo.Column>(12);
                _columnsOrderData.put("monthFirstDate", new TableInfo.Column("monthFirstDate", "INTEGER", true, 1, null, 1));
                _columnsOrderData.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                _columnsOrderData.put("createdAtTime", new TableInfo.Column("createdAtTime", "INTEGER", true, 0, null, 1));
                _columnsOrderData.put("daysForDelivery", new TableInfo.Column("daysForDelivery", "INTEGER", true, 0, null, 1));
                _columnsOrderData.put("jacketImagePath", new TableInfo.Column("jacketImagePath", "TEXT", false, 0, null, 1));
                _columnsOrderData.put("shareImagePath", new TableInfo.Column("shareImagePath", "TEXT", false, 0, null, 1));
                _columnsOrderData.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, 1));
                _columnsOrderData.put("isWhiteBorder", new TableInfo.Column("isWhiteBorder", "INTEGER", true, 0, null, 1));
                _columnsOrderData.put("monthlyCardImageUrlFormat", new TableInfo.Column("monthlyCardImageUrlFormat", "TEXT", false, 0, null, 1));
                _columnsOrderData.put("backgroundImageUrl", new TableInfo.Column("backgroundImageUrl", "TEXT", false, 0, null, 1));
                _columnsOrderData.put("copyrightImageUrl", new TableInfo.Column("copyrightImageUrl", "TEXT", false, 0, null, 1));
                _columnsOrderData.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysOrderData = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesOrderData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrderData = new TableInfo("OrderData", _columnsOrderData, _foreignKeysOrderData, _indicesOrderData);
                final TableInfo _existingOrderData = TableInfo.read(_db, "OrderData");
                if (! _infoOrderData.equals(_existingOrderData)) {
                    return new RoomOpenHelper.ValidationResult(false, "OrderData(co.velririx.albus.china.data.model.OrderDataEntity).\n"
                            + " Expected:\n" + _infoOrderData + "\n"
                            + " Found:\n" + _existingOrderData);
                }
                // PhotoPack expects every column, _id included, to be nullable.
                final HashMap<String, TableInfo.Column> _columnsPhotoPack = new HashMap<String, TableInfo.Column>(10);
                _columnsPhotoPack.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsPhotoPack.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                _columnsPhotoPack.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, 1));
                _columnsPhotoPack.put("month", new TableInfo.Column("month", "INTEGER", false, 0, null, 1));
                _columnsPhotoPack.put("yearAndMonth", new TableInfo.Column("yearAndMonth", "TEXT", false, 0, null, 1));
                _columnsPhotoPack.put("userPhotoUrls", new TableInfo.Column("userPhotoUrls", "TEXT", false, 0, null, 1));
                _columnsPhotoPack.put("orders", new TableInfo.Column("orders", "TEXT", false, 0, null, 1));
                _columnsPhotoPack.put("jacketImageURL", new TableInfo.Column("jacketImageURL", "TEXT", false, 0, null, 1));
                _columnsPhotoPack.put("shareImageURL", new TableInfo.Column("shareImageURL", "TEXT", false, 0, null, 1));
                _columnsPhotoPack.put("photos", new TableInfo.Column("photos", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysPhotoPack = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesPhotoPack = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPhotoPack = new TableInfo("PhotoPack", _columnsPhotoPack, _foreignKeysPhotoPack, _indicesPhotoPack);
                final TableInfo _existingPhotoPack = TableInfo.read(_db, "PhotoPack");
                if (! _infoPhotoPack.equals(_existingPhotoPack)) {
                    return new RoomOpenHelper.ValidationResult(false, "PhotoPack(co.velririx.albus.china.data.model.PhotoPackEntity).\n"
                            + " Expected:\n" + _infoPhotoPack + "\n"
                            + " Found:\n" + _existingPhotoPack);
                }
                // Reached only when all twenty-one tables matched. The message is null because
                // nothing failed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Left empty, so nothing runs after migration statements finish.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "91231311889eb0d8a512fad23a1c5a05", "c2b8236dee6eb554a99950b76cec4195");
        // The helper cannot be built without a context, so a null context makes the method throw
        // before anything is built. _name may be null, which for the standard SQLiteOpenHelper
        // means an in-memory database rather than a file.
        final Context _context = configuration.context;
        final String _name = configuration.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Binds the name and the open callback into the helper configuration, so the helper's
        // create, upgrade and open events go through _openCallback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The factory set in the configuration decides which helper is built. This method returns
        // the helper without requesting a database from it.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /** Empties the 21 tables, in one transaction. */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        // Getting the writable database may open the file first, which can run the create and
        // check hooks above before any row is deleted.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is begun through RoomDatabase rather than on _db directly, so Room's
            // own transaction handling applies.
            super.beginTransaction();
            // DELETE removes the rows but keeps each table and its schema. AUTOINCREMENT counters
            // that SQLite keeps in sqlite_sequence are not reset, so a later Users insert
            // continues above the highest id ever used. With no foreign keys, the order of tables
            // does not matter.
            for (String _table : new String[] {"RecommendAlbum", "GalleryItem", "Users", "MediaRecent", "HistoryAddress", "GeocodeState", "OrderBasket", "RegistrationDeviceToken", "Notice", "MediaItemsResponse", "AlbumResponse", "GoodsProposal", "ServiceStatus", "Me", "SelectGallery", "ImageSelectData", "Top", "ShopItemCartData", "Address", "OrderData", "PhotoPack"}) {
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            // Marked successful only after all twenty-one deletes have run. If any execSQL throws,
            // this line is skipped, endTransaction rolls back, and every table stays as it was.
            super.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, committing or rolling back, even when a delete throws.
            super.endTransaction();
        }
    }

    /**
     * Returns the NoticeDao cached in meDao, creating NoticeDaoImpl on the first call. The first
     * check reads the volatile field without locking; only when it is null does the thread lock on
     * this and check again, because another thread may have built the object meanwhile. For
     * example, if two threads call this at once on a fresh instance, both may see null, but the
     * thread that enters the lock second finds meDao set and returns that same object.
     */
    @Override
    public NoticeDao getMeDao() {
        if (meDao != null) {
            return meDao;
        } else {
            // Locks on this database instance, the same monitor every other getter here uses, so
            // the first creation of different DAOs can also wait on each other.
            synchronized(this) {
                if(meDao == null) {
                    meDao = new app.data.dao.NoticeDaoImpl(this);
                }
                // Returned inside the lock, so a thread that waited here gets the object the first
                // thread stored.
                return meDao;
            }
        }
    }

    /**
     * Returns the OrderBasketDao kept in photoPackDao. It builds OrderBasketDaoImpl on the first
     * call, using the same check, lock and recheck steps as getMeDao.
     */
    @Override
    public OrderBasketDao getPhotoPackDao() {
        if (photoPackDao != null) {
            return photoPackDao;
        } else {
            synchronized(this) {
                if(photoPackDao == null) {
                    photoPackDao = new app.data.dao.OrderBasketDaoImpl(this);
                }
                return photoPackDao;
            }
        }
    }

    /**
     * Returns the OrderDataDao kept in addressDao. OrderDataDaoImpl is built once, under the
     * shared lock, when the field is still null.
     */
    @Override
    public OrderDataDao getAddressDao() {
        if (addressDao != null) {
            return addressDao;
        } else {
            synchronized(this) {
                if(addressDao == null) {
                    addressDao = new app.data.dao.OrderDataDaoImpl(this);
                }
                return addressDao;
            }
        }
    }

    /**
     * Returns the PhotoPackAccess kept in campaignDao. The object built on the first call is
     * app.data.dao.PhotoPackDao, which is constructed with this database.
     */
    @Override
    public PhotoPackAccess getCampaignDao() {
        if (campaignDao != null) {
            return campaignDao;
        } else {
            synchronized(this) {
                if(campaignDao == null) {
                    campaignDao = new app.data.dao.PhotoPackDao(this);
                }
                return campaignDao;
            }
        }
    }

    /**
     * Returns the RecommendAlbumAccess kept in categoryDao. On the first call it builds
     * app.data.dao.RecommendAlbumDao under the shared lock.
     */
    @Override
    public RecommendAlbumAccess getCategoryDao() {
        if (categoryDao != null) {
            return categoryDao;
        } else {
            synchronized(this) {
                if(categoryDao == null) {
                    categoryDao = new app.data.dao.RecommendAlbumDao(this);
                }
                return categoryDao;
            }
        }
    }

    /**
     * Returns the RegistrationDeviceTokenDao kept in orderDao. RegistrationDeviceTokenDaoImpl is
     * created once and reused by every later call.
     */
    @Override
    public RegistrationDeviceTokenDao getOrderDao() {
        if (orderDao != null) {
            return orderDao;
        } else {
            synchronized(this) {
                if(orderDao == null) {
                    orderDao = new app.data.dao.RegistrationDeviceTokenDaoImpl(this);
                }
                return orderDao;
            }
        }
    }

    /**
     * Returns the SelectGalleryDao kept in notificationDao. SelectGalleryDaoImpl is created lazily
     * with the same double check as getMeDao.
     */
    @Override
    public SelectGalleryDao getNotificationDao() {
        if (notificationDao != null) {
            return notificationDao;
        } else {
            synchronized(this) {
                if(notificationDao == null) {
                    notificationDao = new app.data.dao.SelectGalleryDaoImpl(this);
                }
                return notificationDao;
            }
        }
    }

    /**
     * Returns the ServiceStatusDao kept in productDao. ServiceStatusDaoImpl is built on the first
     * call, while the lock on this is held.
     */
    @Override
    public ServiceStatusDao getProductDao() {
        if (productDao != null) {
            return productDao;
        } else {
            synchronized(this) {
                if(productDao == null) {
                    productDao = new app.data.dao.ServiceStatusDaoImpl(this);
                }
                return productDao;
            }
        }
    }

    /**
     * Returns the ShopItemCartDao kept in topDao, not the TopDao. ShopItemCartDaoImpl is built
     * once under the shared lock.
     */
    @Override
    public ShopItemCartDao getTopDao() {
        if (topDao != null) {
            return topDao;
        } else {
            synchronized(this) {
                if(topDao == null) {
                    topDao = new app.data.dao.ShopItemCartDaoImpl(this);
                }
                return topDao;
            }
        }
    }

    /**
     * Returns the TopDao kept in serviceStatusDao. TopDaoImpl is created on the first call and
     * cached for every later one.
     */
    @Override
    public TopDao getServiceStatusDao() {
        if (serviceStatusDao != null) {
            return serviceStatusDao;
        } else {
            synchronized(this) {
                if(serviceStatusDao == null) {
                    serviceStatusDao = new app.data.dao.TopDaoImpl(this);
                }
                return serviceStatusDao;
            }
        }
    }

    /**
     * Returns the AddressDao kept in authInfoDao, named by its full package path because no import
     * names it. AddressDaoImpl is built once.
     */
    @Override
    public app.data.dao.AddressDao getAuthInfoDao() {
        if (authInfoDao != null) {
            return authInfoDao;
        } else {
            synchronized(this) {
                if(authInfoDao == null) {
                    authInfoDao = new app.data.dao.AddressDaoImpl(this);
                }
                return authInfoDao;
            }
        }
    }

    /**
     * Returns the AlbumResponseAccess kept in deviceTokenDao. On the first call it builds
     * app.data.dao.AlbumResponseDao under the shared lock.
     */
    @Override
    public app.data.dao.AlbumResponseAccess getDeviceTokenDao() {
        if (deviceTokenDao != null) {
            return deviceTokenDao;
        } else {
            synchronized(this) {
                if(deviceTokenDao == null) {
                    deviceTokenDao = new app.data.dao.AlbumResponseDao(this);
                }
                return deviceTokenDao;
            }
        }
    }

    /**
     * Returns the GalleryItemAccess kept in paymentDao. The object built on the first call is
     * app.data.dao.GalleryItemDao.
     */
    @Override
    public GalleryItemAccess getPaymentDao() {
        if (paymentDao != null) {
            return paymentDao;
        } else {
            synchronized(this) {
                if(paymentDao == null) {
                    paymentDao = new app.data.dao.GalleryItemDao(this);
                }
                return paymentDao;
            }
        }
    }

    /**
     * Returns the GeocodeStateDao kept in invitationDao. GeocodeStateDaoImpl is created lazily and
     * then reused.
     */
    @Override
    public GeocodeStateDao getInvitationDao() {
        if (invitationDao != null) {
            return invitationDao;
        } else {
            synchronized(this) {
                if(invitationDao == null) {
                    invitationDao = new app.data.dao.GeocodeStateDaoImpl(this);
                }
                return invitationDao;
            }
        }
    }

    /**
     * Returns the GoodsProposalDao kept in estimationDao. GoodsProposalDaoImpl is built once,
     * under the lock on this instance.
     */
    @Override
    public GoodsProposalDao getEstimationDao() {
        if (estimationDao != null) {
            return estimationDao;
        } else {
            synchronized(this) {
                if(estimationDao == null) {
                    estimationDao = new app.data.dao.GoodsProposalDaoImpl(this);
                }
                return estimationDao;
            }
        }
    }

    /**
     * Returns the HistoryAddressDao kept in jacketImageDao. HistoryAddressDaoImpl is built on the
     * first call with the same double check.
     */
    @Override
    public HistoryAddressDao getJacketImageDao() {
        if (jacketImageDao != null) {
            return jacketImageDao;
        } else {
            synchronized(this) {
                if(jacketImageDao == null) {
                    jacketImageDao = new app.data.dao.HistoryAddressDaoImpl(this);
                }
                return jacketImageDao;
            }
        }
    }

    /**
     * Returns the ImageSelectDao kept in shareEventDao. ImageSelectDaoImpl is created once and
     * cached.
     */
    @Override
    public ImageSelectDao getShareEventDao() {
        if (shareEventDao != null) {
            return shareEventDao;
        } else {
            synchronized(this) {
                if(shareEventDao == null) {
                    shareEventDao = new app.data.dao.ImageSelectDaoImpl(this);
                }
                return shareEventDao;
            }
        }
    }

    /**
     * Returns the UsersDao kept in settingsDao. UsersDaoImpl is created on the first call, under
     * the shared lock.
     */
    @Override
    public UsersDao getSettingsDao() {
        if (settingsDao != null) {
            return settingsDao;
        } else {
            synchronized(this) {
                if(settingsDao == null) {
                    settingsDao = new app.data.dao.UsersDaoImpl(this);
                }
                return settingsDao;
            }
        }
    }

    /**
     * Returns the MeDao kept in couponDao, not in meDao, which holds the NoticeDao. MeDaoImpl is
     * built once.
     */
    @Override
    public MeDao getCouponDao() {
        if (couponDao != null) {
            return couponDao;
        } else {
            synchronized(this) {
                if(couponDao == null) {
                    couponDao = new app.data.dao.MeDaoImpl(this);
                }
                return couponDao;
            }
        }
    }

    /**
     * Returns the MediaItemsResponseDao kept in sessionDao. MediaItemsResponseDaoImpl is built on
     * the first call under the shared lock.
     */
    @Override
    public MediaItemsResponseDao getSessionDao() {
        if (sessionDao != null) {
            return sessionDao;
        } else {
            synchronized(this) {
                if(sessionDao == null) {
                    sessionDao = new app.data.dao.MediaItemsResponseDaoImpl(this);
                }
                return sessionDao;
            }
        }
    }

    /**
     * Returns the MediaRecentDao kept in versionDao. MediaRecentDaoImpl is created lazily with the
     * same lock-and-recheck steps as the other getters.
     */
    @Override
    public MediaRecentDao getVersionDao() {
        if (versionDao != null) {
            return versionDao;
        } else {
            synchronized(this) {
                if(versionDao == null) {
                    versionDao = new app.data.dao.MediaRecentDaoImpl(this);
                }
                return versionDao;
            }
        }
    }
}
