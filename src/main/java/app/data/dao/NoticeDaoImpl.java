/*
 * Room data access for the Notice table. getIdsByRead() reads the ids of notices whose isRead
 * column matches a flag, and deleteAll() clears the table. Booleans are passed to SQLite as 1 or
 * 0. The query uses a pooled statement and a cursor, and both are returned in a finally block.
 * deleteAll() runs its shared DELETE inside a transaction that commits only when the delete
 * returns normally.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.notice.json.NoticeJsonSerializer;
import co.velririx.albus.china.data.database.model.Notice;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoticeDaoImpl implements NoticeDao {
  public final RoomDatabase __db;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final NoticeJsonSerializer noticeTextConverter = new NoticeJsonSerializer();

  public NoticeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<Notice>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Notice` (`id`,`isRead`,`text`,`link`,`publishedAt`,`categoryIconUrl`,`title`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement _stmt, Notice value2) {
        _stmt.bindLong(1, value2.getId());
        final int _tmp;
        _tmp = value2.isRead() ? 1 : 0;
        _stmt.bindLong(2, (long) _tmp);
        final String _tmp_1;
        _tmp_1 = noticeTextConverter.toJson(value2.getText());
        if (_tmp_1 == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, _tmp_1);
        }
        if (value2.getLink() == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindString(4, value2.getLink());
        }
        if (value2.getPublishedAt() == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindString(5, value2.getPublishedAt());
        }
        if (value2.getCategoryIconUrl() == null) {
          _stmt.bindNull(6);
        } else {
          _stmt.bindString(6, value2.getCategoryIconUrl());
        }
        if (value2.getTitle() == null) {
          _stmt.bindNull(7);
        } else {
          _stmt.bindString(7, value2.getTitle());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notice";
        return _query;
      }
    };
  }

  @Override
  public Integer[] getIdsByRead(final boolean isRead) {
    final String _sql = "SELECT id FROM Notice where isRead = ? ";
    // Takes a pooled query sized for one bound argument; it must go back to the pool with
    // release(), done in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // SQLite has no boolean type, so getIdsByRead(true) binds 1 and getIdsByRead(false) binds 0
    // against isRead.
    _tmp = isRead ? 1 : 0;
    _statement.bindLong(_argIndex, (long) _tmp);
    // Throws if called from inside a suspending transaction, before the query runs.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it into memory first, and null means no
    // cancellation signal; the cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The array is sized from the row count up front: three matching notices give length 3, and
      // none gives an empty array rather than null.
      final Integer[] _result = new Integer[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL id is kept as a null entry instead of being skipped, so the array length always
        // equals the row count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result[_index] = _item;
        _index++;
      }
      return _result;
    } finally {
      // Closes the cursor before giving the query back, even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    // Throws when this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The delete commits only when setTransactionSuccessful() is reached; a throw leaves
    // endTransaction() to roll it back.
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
