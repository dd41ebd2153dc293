/*
 * Clears the GeocodeState table. The constructor compiles a shared DELETE statement once and keeps
 * it in __preparedStmtOfDeleteAll. deleteAll acquires that statement, runs it inside a transaction
 * on __db and hands it back, so repeated calls reuse one compiled statement.
 */
package app.data.dao;

import co.velririx.albus.china.data.database.model.GeocodeState;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GeocodeStateDaoImpl implements GeocodeStateDao {
  /**
   * Database that owns the shared statement and whose transaction deleteAll opens and ends.
   */
  public final RoomDatabase __db;

  /**
   * Reusable DELETE with no parameters. Each acquire must be matched by a release so the compiled
   * statement can be handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GeocodeStateDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // the insertion adapter is created but not kept
    new EntityInsertionAdapter<GeocodeState>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GeocodeState` (`id`,`status`,`formattedAddress`,`locationType`,`lat`,`lng`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeocodeState value) {
        stmt.bindLong(1, value.getId());
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        if (value.getFormattedAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFormattedAddress());
        }
        if (value.getLocationType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocationType());
        }
        stmt.bindDouble(5, value.getLat());
        stmt.bindDouble(6, value.getLng());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GeocodeState";
        return _query;
      }
    };
  }

  /**
   * Removes all GeocodeState rows. __db.setTransactionSuccessful() is reached only if the delete returns normally. Both
   * calls in finally run even when it throws, so _stmt always goes back to the same holder.
   */
  @Override
  public void deleteAll() {
    // Room's check that this blocking call is not made inside a suspending transaction. It throws
    // before any statement is touched.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts, so the finally block can release it if the delete
    // fails.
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
}
