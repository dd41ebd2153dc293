/*
 * Writes PhotoPack rows through a Room insertion adapter and reads one back by its string id,
 * turning the three list fields into text and back with converter instances this object owns.
 * Because the insert is INSERT OR REPLACE, a write replaces any row whose key conflicts. Each
 * public method runs on the calling thread after Room's check against a suspending transaction.
 * Each one also releases the statement or cursor it acquired before it returns. The adapter's bind
 * and findById use the same converter fields.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.OrderListConverter;
import app.data.converter.PhotoConverter;
import app.data.converter.UserPhotoUrlConverter;
import co.velririx.albus.china.data.model.PhotoPackEntity;

/**
 * Data access for the PhotoPack table. The three list columns are stored as JSON through their
 * converters; every column may be NULL.
 */
public final class PhotoPackDao implements PhotoPackAccess {
  public final UserPhotoUrlConverter userPhotoUrlConverter = new UserPhotoUrlConverter();

  public final OrderListConverter orderListConverter = new OrderListConverter();

  public final PhotoConverter photoConverter = new PhotoConverter();

  public final RoomDatabase __db;

  /**
   * Built once in the constructor; its bind maps an entity to the ten placeholders in column
   * order, and the converters produce the values for columns 6, 7 and 10.
   */
  public final EntityInsertionAdapter<PhotoPackEntity> __insertionAdapterOfPhotoPackEntity;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public PhotoPackDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoPackEntity = new EntityInsertionAdapter<PhotoPackEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PhotoPack` (`_id`,`id`,`year`,`month`,`yearAndMonth`,`userPhotoUrls`,`orders`,`jacketImageURL`,`shareImageURL`,`photos`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoPackEntity value) {
        // Placeholder numbers follow the column list in the query above; moving one line here
        // would store a value under the wrong column.
        bindNullable(stmt, 1, value.get_id());
        bindNullable(stmt, 2, value.getId());
        bindNullable(stmt, 3, value.getYear());
        bindNullable(stmt, 4, value.getMonth());
        bindNullable(stmt, 5, value.getYearAndMonth());
        // Each list is serialized before binding; a null result from a converter is stored as NULL
        // by bindNullable.
        bindNullable(stmt, 6, userPhotoUrlConverter.serializeUserPhotoUrls(value.getUserPhotoUrls()));
        bindNullable(stmt, 7, orderListConverter.serializeOrders(value.getOrders()));
        bindNullable(stmt, 8, value.getJacketImageURL());
        bindNullable(stmt, 9, value.getShareImageURL());
        bindNullable(stmt, 10, photoConverter.serializePhotos(value.getPhotos()));
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM PhotoPack";
      }
    };
  }

  /**
   * Picks the binding by runtime type: null becomes NULL, any Number is bound as its long value (a
   * year of 2024 as 2024), and anything else as its toString text.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, Object value) {
    if (value == null) {
      stmt.bindNull(index);
    } else if (value instanceof Number) {
      stmt.bindLong(index, ((Number) value).longValue());
    } else {
      stmt.bindString(index, value.toString());
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement goes back for reuse even when the delete throws.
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

  @Override
  public void insertPhotoPack(final PhotoPackEntity photoPack) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs in its own transaction; if the insert throws, setTransactionSuccessful is skipped and
      // endTransaction rolls it back.
      __insertionAdapterOfPhotoPackEntity.insert(photoPack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** The latest stored row with this id, or null. */
  @Override
  public PhotoPackEntity findById(final String id) {
    // Several rows may share one id; descending _id with LIMIT 1 picks the highest, so rows with
    // _id 3 and 7 for the same id yield the one with 7.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PhotoPack WHERE id = ? ORDER BY _id DESC LIMIT 1", 1);
    _statement.bindString(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // The year and month indexes are kept because each is read twice; the isNull test keeps a
      // NULL year or month as null rather than a number.
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      return new PhotoPackEntity(
          _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "_id")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
          _cursor.isNull(_cursorIndexOfYear) ? null : _cursor.getInt(_cursorIndexOfYear),
          _cursor.isNull(_cursorIndexOfMonth) ? null : _cursor.getInt(_cursorIndexOfMonth),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "yearAndMonth")),
          userPhotoUrlConverter.parseUserPhotoUrls(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userPhotoUrls"))),
          orderListConverter.parseOrders(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "orders"))),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "jacketImageURL")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "shareImageURL")),
          photoConverter.parsePhotos(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "photos"))));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
