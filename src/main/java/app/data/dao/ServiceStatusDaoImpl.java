/*
 * Keeps a ServiceStatus record in the database. insertStatus writes an entity through an
 * insert-or-replace adapter that turns its two BigDecimal fields into text with the shared
 * bigDecimalConverter and its two booleans into 1 or 0. getStatus reads one row back, reversing
 * those conversions, or returns null on an empty table. deleteAll clears the table, and each write
 * runs in its own transaction on __db.
 */
package app.data.dao;

import android.database.Cursor;

import app.data.converter.DecimalConverter;
import co.velririx.albus.china.data.model.ServiceStatusEntity;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.math.BigDecimal;

public final class ServiceStatusDaoImpl implements ServiceStatusDao {
  /**
   * One converter instance serves both directions: formatDecimal when binding and parseDecimal
   * when reading.
   */
  public final DecimalConverter bigDecimalConverter = new DecimalConverter();

  public final RoomDatabase __db;

  /**
   * Insert-or-replace adapter used by insertStatus; it is built once in the constructor.
   */
  public final EntityInsertionAdapter<ServiceStatusEntity> __insertAdapterOfServiceStatusEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ServiceStatusDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfServiceStatusEntity = new EntityInsertionAdapter<ServiceStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so such an entity is inserted without an
        // explicit key. INSERT OR REPLACE then removes any existing row that conflicts with the
        // new one.
        return "INSERT OR REPLACE INTO `ServiceStatus` (`id`,`code`,`defaultFreePrints`,`shippingFee`,`message`,`photoPrice`,`canUseMap`,`minimumMajorVersion`,`minimumMinorVersion`,`timestamp`,`supportStatus`,`supportAlertLabel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceStatusEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCode());
        stmt.bindLong(3, value.getDefaultFreePrints());
        final String _tmp;
        // Decimals are stored in the converter's text form. If formatDecimal returns null, the
        // column gets NULL.
        _tmp = bigDecimalConverter.formatDecimal(value.getShippingFee());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        final String _tmp_1;
        _tmp_1 = bigDecimalConverter.formatDecimal(value.getPhotoPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final int _tmp_2;
        // Booleans are stored as integers, with true as 1 and false as 0.
        _tmp_2 = value.getCanUseMap() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        stmt.bindLong(8, value.getMinimumMajorVersion());
        stmt.bindLong(9, value.getMinimumMinorVersion());
        stmt.bindLong(10, value.getTimestamp());
        final int _tmp_3;
        _tmp_3 = value.getSupportStatus() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getSupportAlertLabel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSupportAlertLabel());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ServiceStatus";
        return _query;
      }
    };
  }

  @Override
  public ServiceStatusEntity getStatus() {
    // LIMIT 1 with no ORDER BY, so if several rows exist, which one comes back is not specified.
    final String _sql = "SELECT * FROM ServiceStatus LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfDefaultFreePrints = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFreePrints");
      final int _cursorIndexOfShippingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingFee");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfPhotoPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPrice");
      final int _cursorIndexOfCanUseMap = CursorUtil.getColumnIndexOrThrow(_cursor, "canUseMap");
      final int _cursorIndexOfMinimumMajorVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumMajorVersion");
      final int _cursorIndexOfMinimumMinorVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumMinorVersion");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfSupportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "supportStatus");
      final int _cursorIndexOfSupportAlertLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "supportAlertLabel");
      final ServiceStatusEntity _result;
      // No row means an empty table, and the method returns null instead of an entity.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpCode;
        _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        final int _tmpDefaultFreePrints;
        _tmpDefaultFreePrints = _cursor.getInt(_cursorIndexOfDefaultFreePrints);
        final BigDecimal _tmpShippingFee;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfShippingFee);
        // The text read back is turned into a BigDecimal by the same converter that wrote it.
        _tmpShippingFee = bigDecimalConverter.parseDecimal(_tmp);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final BigDecimal _tmpPhotoPrice;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPhotoPrice);
        _tmpPhotoPrice = bigDecimalConverter.parseDecimal(_tmp_1);
        final boolean _tmpCanUseMap;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanUseMap);
        // Any non-zero value reads as true, so 1 gives true and 0 gives false.
        _tmpCanUseMap = _tmp_2 != 0;
        final int _tmpMinimumMajorVersion;
        _tmpMinimumMajorVersion = _cursor.getInt(_cursorIndexOfMinimumMajorVersion);
        final int _tmpMinimumMinorVersion;
        _tmpMinimumMinorVersion = _cursor.getInt(_cursorIndexOfMinimumMinorVersion);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpSupportStatus;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupportStatus);
        _tmpSupportStatus = _tmp_3 != 0;
        final String _tmpSupportAlertLabel;
        _tmpSupportAlertLabel = _cursor.getString(_cursorIndexOfSupportAlertLabel);
        // Arguments follow the insert adapter's column order.
        _result = new ServiceStatusEntity(_tmpId,_tmpCode,_tmpDefaultFreePrints,_tmpShippingFee,_tmpMessage,_tmpPhotoPrice,_tmpCanUseMap,_tmpMinimumMajorVersion,_tmpMinimumMinorVersion,_tmpTimestamp,_tmpSupportStatus,_tmpSupportAlertLabel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes every ServiceStatus row, after which getStatus returns null. __db.setTransactionSuccessful() is reached only
   * after a normal delete, and the finally calls always run.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction and handed back in finally after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertStatus(final ServiceStatusEntity status) {
    // Fails at once when called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Outside the try, so endTransaction runs only for a transaction that began.
    __db.beginTransaction();
    try {
      __insertAdapterOfServiceStatusEntity.insert(status);
      // Reached only if the insert returns. Otherwise endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
