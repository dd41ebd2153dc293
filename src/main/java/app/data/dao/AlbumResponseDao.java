/*
 * Clears the table with one prepared DELETE statement that is reused across calls. Each clear
 * acquires the statement, runs it inside a transaction, and in finally ends the transaction and
 * releases the statement, even when the delete throws.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Data access for the AlbumResponse table, a cache that the app only ever clears.
 */
public final class AlbumResponseDao implements AlbumResponseAccess {
  public final RoomDatabase __db;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public AlbumResponseDao(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM AlbumResponse";
      }
    };
  }

  @Override
  public void clear() {
    // Throws if called inside a suspending Room transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }
}
