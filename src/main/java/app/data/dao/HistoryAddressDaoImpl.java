/*
 * Empties the HistoryAddress table: clear takes a DELETE statement compiled once in the
 * constructor, runs it inside a database transaction and hands the statement back to its shared
 * holder when done.
 */
package app.data.dao;

import co.velririx.albus.china.data.database.model.HistoryAddress;

public final class HistoryAddressDaoImpl implements HistoryAddressDao {
  public final androidx.room.RoomDatabase __db;

  public final androidx.room.SharedSQLiteStatement __preparedStmtOfClear;

  public HistoryAddressDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    new androidx.room.EntityInsertionAdapter<HistoryAddress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HistoryAddress` (`id`,`name`,`postalCode`,`address`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, HistoryAddress value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPostalCode());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
      }
    };
    // Kept in a field so clear can reuse one compiled statement; acquire lends it out and release
    // must return it, or later calls compile a fresh statement each time.
    this.__preparedStmtOfClear = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HistoryAddress";
        return _query;
      }
    };
    new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HistoryAddress WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void clear() {
    // Rejects a call made from a suspending-transaction context before any statement is acquired.
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back; release sits in the same finally, so the statement is returned on failure
    // too.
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
