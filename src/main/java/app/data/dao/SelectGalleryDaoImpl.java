/*
 * Stores and reads SelectGallery rows, one per entity. Writes go through
 * __insertAdapterOfSelectGalleryEntity (single or batch) or the cached delete-all statement, each
 * inside a begin, mark and end transaction on database, so a failed write leaves the table
 * unchanged. Reads build a pooled RoomSQLiteQuery, bind any argument and run it through
 * DBUtil.query. Each cursor row is then mapped into a SelectGalleryEntity by the same
 * fifteen-column layout, and cursor and query are released in finally. getAll and findAll return
 * rows by ascending addDate; the filtered reads come back in unspecified order.
 */
package app.data.dao;

import android.database.Cursor;

import co.velririx.albus.china.data.model.SelectGalleryEntity;

import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SelectGalleryDaoImpl implements SelectGalleryDao {
  /**
   * Database every method here runs on. All writes open their transaction on it.
   */
  public final RoomDatabase database;

  /**
   * Insert-or-replace adapter shared by insert and insertAll; it holds its own compiled statement.
   */
  public final EntityInsertionAdapter<SelectGalleryEntity> __insertAdapterOfSelectGalleryEntity;

  public final EntityDeletionOrUpdateAdapter<SelectGalleryEntity> galleryAdapter;

  public final SharedSQLiteStatement deleteStatement;

  /**
   * Cached parameterless DELETE used by deleteAll. Acquire and release must pair.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SelectGalleryDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.__insertAdapterOfSelectGalleryEntity = new EntityInsertionAdapter<SelectGalleryEntity>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders, bound by position in this column order. A row that conflicts on a
        // unique key is replaced rather than making the insert fail.
        return "INSERT OR REPLACE INTO `SelectGallery` (`filePath`,`type`,`width`,`height`,`cropX`,`cropY`,`cropWidth`,`cropHeight`,`addDate`,`monthFistDate`,`cropFilePath`,`s3FullFilePath`,`s3FileKey`,`s3ETag`,`rotation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectGalleryEntity value) {
        // Nullable text columns get bindNull instead of bindString. For example, an entity with no
        // cropFilePath stores NULL at position 11, which the read methods hand back as null.
        if (value.getFilePath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFilePath());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        // Numeric fields bind with no null check. Dimensions, crop values and rotation are read
        // back with getInt, while addDate and monthFistDate are read back with getLong.
        stmt.bindLong(3, value.getWidth());
        stmt.bindLong(4, value.getHeight());
        stmt.bindLong(5, value.getCropX());
        stmt.bindLong(6, value.getCropY());
        stmt.bindLong(7, value.getCropWidth());
        stmt.bindLong(8, value.getCropHeight());
        stmt.bindLong(9, value.getAddDate());
        stmt.bindLong(10, value.getMonthFistDate());
        if (value.getCropFilePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCropFilePath());
        }
        if (value.getS3FullFilePath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getS3FullFilePath());
        }
        if (value.getS3FileKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getS3FileKey());
        }
        if (value.getS3ETag() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getS3ETag());
        }
        stmt.bindLong(15, value.getRotation());
      }
    };
    this.galleryAdapter = new EntityDeletionOrUpdateAdapter<SelectGalleryEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SelectGallery` SET `filePath` = ?,`type` = ?,`width` = ?,`height` = ?,`cropX` = ?,`cropY` = ?,`cropWidth` = ?,`cropHeight` = ?,`addDate` = ?,`monthFistDate` = ?,`cropFilePath` = ?,`s3FullFilePath` = ?,`s3FileKey` = ?,`s3ETag` = ?,`rotation` = ? WHERE `filePath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectGalleryEntity value) {
        if (value.getFilePath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFilePath());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        stmt.bindLong(3, value.getWidth());
        stmt.bindLong(4, value.getHeight());
        stmt.bindLong(5, value.getCropX());
        stmt.bindLong(6, value.getCropY());
        stmt.bindLong(7, value.getCropWidth());
        stmt.bindLong(8, value.getCropHeight());
        stmt.bindLong(9, value.getAddDate());
        stmt.bindLong(10, value.getMonthFistDate());
        if (value.getCropFilePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCropFilePath());
        }
        if (value.getS3FullFilePath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getS3FullFilePath());
        }
        if (value.getS3FileKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getS3FileKey());
        }
        if (value.getS3ETag() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getS3ETag());
        }
        stmt.bindLong(15, value.getRotation());
        if (value.getFilePath() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFilePath());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SelectGallery WHERE filePath = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SelectGallery";
        return _query;
      }
    };
  }

  /**
   * database.setTransactionSuccessful() is reached only after the insert returns without error. The call in finally runs
   * whether or not the insert throws.
   */
  @Override
  public void insert(final SelectGalleryEntity selectGalleryEntity) {
    // Throws when called inside a suspending transaction, before the transaction is opened.
    database.assertNotSuspendingTransaction();
    // beginTransaction sits outside the try, so endTransaction runs only for a transaction that
    // actually began.
    database.beginTransaction();
    try {
      __insertAdapterOfSelectGalleryEntity.insert(selectGalleryEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Removes every SelectGallery row. As with insert, database.setTransactionSuccessful() runs only after a normal return, and
   * the finally calls run even when the delete throws.
   */
  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction and returned in finally after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SelectGalleryEntity> getAll() {
    // Ascending addDate gives oldest-first order. Rows with equal addDate come back in no
    // guaranteed order.
    final String _sql = "SELECT * FROM SelectGallery ORDER BY addDate ASC";
    // Pooled query with zero bind arguments. It must be released in finally so the pool can reuse
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cancellation signal; false leaves the cursor uncopied.
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are resolved by name once, before the loop. A missing column throws here instead
      // of yielding misread data.
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfCropX = CursorUtil.getColumnIndexOrThrow(_cursor, "cropX");
      final int _cursorIndexOfCropY = CursorUtil.getColumnIndexOrThrow(_cursor, "cropY");
      final int _cursorIndexOfCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "cropWidth");
      final int _cursorIndexOfCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "cropHeight");
      final int _cursorIndexOfAddDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addDate");
      final int _cursorIndexOfMonthFistDate = CursorUtil.getColumnIndexOrThrow(_cursor, "monthFistDate");
      final int _cursorIndexOfCropFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "cropFilePath");
      final int _cursorIndexOfS3FullFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "s3FullFilePath");
      final int _cursorIndexOfS3FileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "s3FileKey");
      final int _cursorIndexOfS3ETag = CursorUtil.getColumnIndexOrThrow(_cursor, "s3ETag");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      // Sized to the row count. An empty table gives an empty list, never null.
      final List<SelectGalleryEntity> _result = new ArrayList<SelectGalleryEntity>(_cursor.getCount());
      // Each step reads one row. SQL NULL in a text column comes back as a null String.
      while (_cursor.moveToNext()) {
        final SelectGalleryEntity _item;
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final int _tmpCropX;
        _tmpCropX = _cursor.getInt(_cursorIndexOfCropX);
        final int _tmpCropY;
        _tmpCropY = _cursor.getInt(_cursorIndexOfCropY);
        final int _tmpCropWidth;
        _tmpCropWidth = _cursor.getInt(_cursorIndexOfCropWidth);
        final int _tmpCropHeight;
        _tmpCropHeight = _cursor.getInt(_cursorIndexOfCropHeight);
        final long _tmpAddDate;
        _tmpAddDate = _cursor.getLong(_cursorIndexOfAddDate);
        final long _tmpMonthFistDate;
        _tmpMonthFistDate = _cursor.getLong(_cursorIndexOfMonthFistDate);
        final String _tmpCropFilePath;
        _tmpCropFilePath = _cursor.getString(_cursorIndexOfCropFilePath);
        final String _tmpS3FullFilePath;
        _tmpS3FullFilePath = _cursor.getString(_cursorIndexOfS3FullFilePath);
        final String _tmpS3FileKey;
        _tmpS3FileKey = _cursor.getString(_cursorIndexOfS3FileKey);
        final String _tmpS3ETag;
        _tmpS3ETag = _cursor.getString(_cursorIndexOfS3ETag);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        // Constructor arguments follow the table's column order, the same order the insert adapter
        // binds.
        _item = new SelectGalleryEntity(_tmpFilePath,_tmpType,_tmpWidth,_tmpHeight,_tmpCropX,_tmpCropY,_tmpCropWidth,_tmpCropHeight,_tmpAddDate,_tmpMonthFistDate,_tmpCropFilePath,_tmpS3FullFilePath,_tmpS3FileKey,_tmpS3ETag,_tmpRotation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both resources are freed whether mapping succeeds or a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    // count(filePath) skips rows whose filePath is NULL, so three rows with one NULL path give 2.
    final String _sql = "SELECT count(filePath) FROM SelectGallery";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // An aggregate query yields one row, so the zero fallback covers only a cursor that has no
      // rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SelectGalleryEntity> getByPath(final String path) {
    // Equality match. The list holds every row whose filePath equals path.
    final String _sql = "SELECT * FROM SelectGallery WHERE filePath = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds NULL, and filePath = NULL is never true in SQL, so the result is then an
    // empty list.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfCropX = CursorUtil.getColumnIndexOrThrow(_cursor, "cropX");
      final int _cursorIndexOfCropY = CursorUtil.getColumnIndexOrThrow(_cursor, "cropY");
      final int _cursorIndexOfCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "cropWidth");
      final int _cursorIndexOfCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "cropHeight");
      final int _cursorIndexOfAddDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addDate");
      final int _cursorIndexOfMonthFistDate = CursorUtil.getColumnIndexOrThrow(_cursor, "monthFistDate");
      final int _cursorIndexOfCropFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "cropFilePath");
      final int _cursorIndexOfS3FullFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "s3FullFilePath");
      final int _cursorIndexOfS3FileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "s3FileKey");
      final int _cursorIndexOfS3ETag = CursorUtil.getColumnIndexOrThrow(_cursor, "s3ETag");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      // Same mapping as getAll. Zero matches give an empty list.
      final List<SelectGalleryEntity> _result = new ArrayList<SelectGalleryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SelectGalleryEntity _item;
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final int _tmpCropX;
        _tmpCropX = _cursor.getInt(_cursorIndexOfCropX);
        final int _tmpCropY;
        _tmpCropY = _cursor.getInt(_cursorIndexOfCropY);
        final int _tmpCropWidth;
        _tmpCropWidth = _cursor.getInt(_cursorIndexOfCropWidth);
        final int _tmpCropHeight;
        _tmpCropHeight = _cursor.getInt(_cursorIndexOfCropHeight);
        final long _tmpAddDate;
        _tmpAddDate = _cursor.getLong(_cursorIndexOfAddDate);
        final long _tmpMonthFistDate;
        _tmpMonthFistDate = _cursor.getLong(_cursorIndexOfMonthFistDate);
        final String _tmpCropFilePath;
        _tmpCropFilePath = _cursor.getString(_cursorIndexOfCropFilePath);
        final String _tmpS3FullFilePath;
        _tmpS3FullFilePath = _cursor.getString(_cursorIndexOfS3FullFilePath);
        final String _tmpS3FileKey;
        _tmpS3FileKey = _cursor.getString(_cursorIndexOfS3FileKey);
        final String _tmpS3ETag;
        _tmpS3ETag = _cursor.getString(_cursorIndexOfS3ETag);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        _item = new SelectGalleryEntity(_tmpFilePath,_tmpType,_tmpWidth,_tmpHeight,_tmpCropX,_tmpCropY,_tmpCropWidth,_tmpCropHeight,_tmpAddDate,_tmpMonthFistDate,_tmpCropFilePath,_tmpS3FullFilePath,_tmpS3FileKey,_tmpS3ETag,_tmpRotation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SelectGalleryEntity> getByMonthFistDate(final long monthFistDate) {
    // Exact match on the stored long, so a value differing by even 1 finds nothing.
    final String _sql = "SELECT * FROM SelectGallery WHERE monthFistDate = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound at position 1, the only placeholder.
    _statement.bindLong(_argIndex, monthFistDate);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfCropX = CursorUtil.getColumnIndexOrThrow(_cursor, "cropX");
      final int _cursorIndexOfCropY = CursorUtil.getColumnIndexOrThrow(_cursor, "cropY");
      final int _cursorIndexOfCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "cropWidth");
      final int _cursorIndexOfCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "cropHeight");
      final int _cursorIndexOfAddDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addDate");
      final int _cursorIndexOfMonthFistDate = CursorUtil.getColumnIndexOrThrow(_cursor, "monthFistDate");
      final int _cursorIndexOfCropFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "cropFilePath");
      final int _cursorIndexOfS3FullFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "s3FullFilePath");
      final int _cursorIndexOfS3FileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "s3FileKey");
      final int _cursorIndexOfS3ETag = CursorUtil.getColumnIndexOrThrow(_cursor, "s3ETag");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      // Same row mapping as getAll, but with no ordering clause.
      final List<SelectGalleryEntity> _result = new ArrayList<SelectGalleryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SelectGalleryEntity _item;
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final int _tmpCropX;
        _tmpCropX = _cursor.getInt(_cursorIndexOfCropX);
        final int _tmpCropY;
        _tmpCropY = _cursor.getInt(_cursorIndexOfCropY);
        final int _tmpCropWidth;
        _tmpCropWidth = _cursor.getInt(_cursorIndexOfCropWidth);
        final int _tmpCropHeight;
        _tmpCropHeight = _cursor.getInt(_cursorIndexOfCropHeight);
        final long _tmpAddDate;
        _tmpAddDate = _cursor.getLong(_cursorIndexOfAddDate);
        final long _tmpMonthFistDate;
        _tmpMonthFistDate = _cursor.getLong(_cursorIndexOfMonthFistDate);
        final String _tmpCropFilePath;
        _tmpCropFilePath = _cursor.getString(_cursorIndexOfCropFilePath);
        final String _tmpS3FullFilePath;
        _tmpS3FullFilePath = _cursor.getString(_cursorIndexOfS3FullFilePath);
        final String _tmpS3FileKey;
        _tmpS3FileKey = _cursor.getString(_cursorIndexOfS3FileKey);
        final String _tmpS3ETag;
        _tmpS3ETag = _cursor.getString(_cursorIndexOfS3ETag);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        _item = new SelectGalleryEntity(_tmpFilePath,_tmpType,_tmpWidth,_tmpHeight,_tmpCropX,_tmpCropY,_tmpCropWidth,_tmpCropHeight,_tmpAddDate,_tmpMonthFistDate,_tmpCropFilePath,_tmpS3FullFilePath,_tmpS3FileKey,_tmpS3ETag,_tmpRotation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts every entity in one transaction: all are stored or, on an error, none.
   */
  @Override
  public void insertAll(final List<SelectGalleryEntity> selectGalleryEntities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each element goes through the adapter's one compiled statement. An empty list writes
      // nothing, but the transaction still commits.
      __insertAdapterOfSelectGalleryEntity.insert(selectGalleryEntities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<SelectGalleryEntity> findAll() {
    // Delegates to getAll, so it returns the same oldest-first list.
    return getAll();
  }
}
