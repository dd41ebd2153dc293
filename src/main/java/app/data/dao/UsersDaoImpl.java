/*
 * Empties the Users table: deleteAll acquires a DELETE statement compiled in the constructor, runs
 * it inside a transaction and returns it to its shared holder afterwards.
 */
package app.data.dao;

import app.data.serializer.instagram.InstagramDataSerializer;
import co.velririx.albus.china.data.database.model.Users;

public final class UsersDaoImpl implements UsersDao {
  public final InstagramDataSerializer instagramDataSerializer = new InstagramDataSerializer();

  public final androidx.room.RoomDatabase __db;

  public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UsersDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    new androidx.room.EntityInsertionAdapter<Users>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Users` (`id`,`data`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Users value) {
        stmt.bindLong(1, value.getId());
        final String _tmp =  instagramDataSerializer.serializeData(value.getData());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    // Kept in a field so that deleteAll calls on this DAO can reuse one compiled statement through
    // acquire and release.
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Users";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The delete commits only if setTransactionSuccessful is reached; a throw from
    // executeUpdateDelete skips it, endTransaction rolls back, and the statement is still
    // released.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
