/*
 * Clears the RegistrationDeviceToken table. A DELETE statement is compiled once in the constructor
 * into __preparedStmtOfDeleteAll. deleteAll borrows it, runs it in a transaction on __db and
 * returns it for the next call.
 */
package app.data.dao;

import co.velririx.albus.china.data.database.model.RegistrationDeviceToken;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RegistrationDeviceTokenDaoImpl implements RegistrationDeviceTokenDao {
  /**
   * Database that owns the shared statement and the transaction deleteAll opens.
   */
  public final RoomDatabase __db;

  /**
   * Parameterless DELETE cached for reuse. Each acquire needs a matching release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RegistrationDeviceTokenDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // the insertion and update adapters are created but not kept
    new EntityInsertionAdapter<RegistrationDeviceToken>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RegistrationDeviceToken` (`id`,`appVersionCode`,`token`,`notificationEnable`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegistrationDeviceToken value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAppVersionCode());
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        final int _tmp;
        _tmp = value.getNotificationEnable() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    new EntityDeletionOrUpdateAdapter<RegistrationDeviceToken>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `RegistrationDeviceToken` SET `id` = ?,`appVersionCode` = ?,`token` = ?,`notificationEnable` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegistrationDeviceToken value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAppVersionCode());
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        final int _tmp;
        _tmp = value.getNotificationEnable() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RegistrationDeviceToken";
        return _query;
      }
    };
  }

  /**
   * Deletes every RegistrationDeviceToken row atomically. The commit mark comes only after
   * executeUpdateDelete returns. On an exception, endTransaction rolls back, the statement is
   * still released, and the exception propagates to the caller.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction so the finally block can return it after the transaction
    // ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction closes first, then the statement is freed for the next deleteAll.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
