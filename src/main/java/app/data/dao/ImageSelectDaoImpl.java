/*
 * Stores and reads ImageSelectData rows, each holding a monthFirstDate long, two int counts and a
 * white-border flag. insert writes one entity through an INSERT OR REPLACE adapter inside a
 * transaction. getFirst and getByMonthFirstDate map a single row back into an entity, or return
 * null when none exists. deleteAll empties the table. The insertion adapter and the delete
 * statement are built once in the constructor and shared by later calls on the same DAO.
 */
package app.data.dao;

import android.database.Cursor;

import co.velririx.albus.china.data.model.ImageSelectDataEntity;

public final class ImageSelectDaoImpl implements ImageSelectDao {
  public final androidx.room.RoomDatabase __db;

  public final androidx.room.EntityInsertionAdapter<ImageSelectDataEntity> __insertionAdapterOfImageSelectDataEntity;

  public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ImageSelectDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageSelectDataEntity = new androidx.room.EntityInsertionAdapter<ImageSelectDataEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a primary or unique key is deleted and the new
        // one is written, so writing the same key twice leaves one row holding the later values.
        return "INSERT OR REPLACE INTO `ImageSelectData` (`monthFirstDate`,`freeCount`,`addCount`,`whiteBorder`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ImageSelectDataEntity value) {
        stmt.bindLong(1, value.getMonthFirstDate());
        stmt.bindLong(2, value.getFreeCount());
        stmt.bindLong(3, value.getAddCount());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; both readers turn any
        // non-zero value back into true.
        _tmp = value.getWhiteBorder() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ImageSelectData";
        return _query;
      }
    };
  }

  @Override
  public void insert(ImageSelectDataEntity data) {
    __db.assertNotSuspendingTransaction();
    // The single insert runs in its own transaction; a throw from the adapter skips
    // setTransactionSuccessful, so endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageSelectDataEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ImageSelectDataEntity getFirst() {
    final String _sql = "SELECT * FROM ImageSelectData LIMIT 1";
    // The query object comes from a shared pool with zero bind arguments; the finally block
    // releases it and closes the cursor even when mapping throws.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copied one, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if its column is missing from the result, so a schema without one of
      // these four columns fails here rather than reading a wrong index.
      final int _cursorIndexOfMonthFirstDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "monthFirstDate");
      final int _cursorIndexOfFreeCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "freeCount");
      final int _cursorIndexOfAddCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "addCount");
      final int _cursorIndexOfWhiteBorder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "whiteBorder");
      final ImageSelectDataEntity _result;
      // An empty table gives no first row, and the method then returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpMonthFirstDate;
        _tmpMonthFirstDate = _cursor.getLong(_cursorIndexOfMonthFirstDate);
        final int _tmpFreeCount;
        _tmpFreeCount = _cursor.getInt(_cursorIndexOfFreeCount);
        final int _tmpAddCount;
        _tmpAddCount = _cursor.getInt(_cursorIndexOfAddCount);
        final boolean _tmpWhiteBorder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWhiteBorder);
        _tmpWhiteBorder = _tmp != 0;
        _result = new ImageSelectDataEntity(_tmpMonthFirstDate,_tmpFreeCount,_tmpAddCount,_tmpWhiteBorder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
  public ImageSelectDataEntity getByMonthFirstDate(final long timestamp) {
    final String _sql = "SELECT * FROM ImageSelectData WHERE monthFirstDate = ?";
    // One bind slot holds the timestamp, and only rows whose monthFirstDate equals it exactly
    // match, so a value that differs by 1 finds nothing.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMonthFirstDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "monthFirstDate");
      final int _cursorIndexOfFreeCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "freeCount");
      final int _cursorIndexOfAddCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "addCount");
      final int _cursorIndexOfWhiteBorder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "whiteBorder");
      final ImageSelectDataEntity _result;
      // Only the first matching row is mapped; when none matches, the result is null.
      if(_cursor.moveToFirst()) {
        final long _tmpMonthFirstDate;
        _tmpMonthFirstDate = _cursor.getLong(_cursorIndexOfMonthFirstDate);
        final int _tmpFreeCount;
        _tmpFreeCount = _cursor.getInt(_cursorIndexOfFreeCount);
        final int _tmpAddCount;
        _tmpAddCount = _cursor.getInt(_cursorIndexOfAddCount);
        final boolean _tmpWhiteBorder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWhiteBorder);
        _tmpWhiteBorder = _tmp != 0;
        _result = new ImageSelectDataEntity(_tmpMonthFirstDate,_tmpFreeCount,_tmpAddCount,_tmpWhiteBorder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
