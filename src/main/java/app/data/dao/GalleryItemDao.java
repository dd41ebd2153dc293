/*
 * Stores and reads the device photo index through Room. Writes go through an insertion adapter
 * that replaces any row with a clashing key and binds SQL NULL for missing strings. Every read
 * builds a pooled query and hands it to one helper, which maps each cursor row to a GalleryItem by
 * column name and then closes the cursor and releases the query.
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

import co.velririx.albus.china.data.database.model.GalleryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the GalleryItem table, the index of the device's photos for the album screens.
 * date_taken holds the time taken in epoch milliseconds as text, so the queries order by its
 * numeric value, newest first.
 */
public final class GalleryItemDao implements GalleryItemAccess {
  public final RoomDatabase database;

  /**
   * INSERT OR REPLACE overwrites a row whose unique key clashes instead of failing.
   */
  public final EntityInsertionAdapter<GalleryItem> insertAdapter;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public GalleryItemDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<GalleryItem>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GalleryItem` (`media_id`,`id`,`display_name`,`path`,`thumb_nail_path`,`image_rotation`,`date_taken`,`width`,`height`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GalleryItem value) {
        bindString(stmt, 1, value.getMediaId());
        bindString(stmt, 2, value.getId());
        bindString(stmt, 3, value.getDisplayName());
        bindString(stmt, 4, value.getPath());
        bindString(stmt, 5, value.getThumbNailPath());
        stmt.bindLong(6, value.getImageRotation());
        bindString(stmt, 7, value.getDateTaken());
        stmt.bindLong(8, value.getWidth());
        stmt.bindLong(9, value.getHeight());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM GalleryItem";
      }
    };
  }

  /**
   * bindString does not accept null, so a null string goes through bindNull.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void clear() {
    // Throws if called inside a suspending Room transaction.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released only after the transaction ends, so the statement can be reused by the next
      // clear.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * One row per album (display_name): its newest photo. The albums come newest first, so the first
   * row is also the newest photo of all. SQLite takes the bare columns from the row that gives
   * MAX.
   */
  @Override
  public List<GalleryItem> getLatestGalleryItems() {
    // For example, album A with photos at 100 and 300 and album B with one at 200 give A's 300 row
    // first, then B's 200 row; the CAST makes "1000" sort above "999", which text order would not.
    final String _sql = "SELECT *, MAX(CAST(date_taken AS INTEGER)) AS latest FROM GalleryItem GROUP BY display_name ORDER BY latest DESC";
    // The query has no parameters, so it is acquired with 0 argument slots.
    return query(RoomSQLiteQuery.acquire(_sql, 0));
  }

  /**
   * A page of every photo, newest first.
   */
  @Override
  public List<GalleryItem> getGalleryItems(final int limit, final long offset) {
    final String _sql = "SELECT * FROM GalleryItem ORDER BY CAST(date_taken AS INTEGER) DESC LIMIT ? OFFSET ?";
    // Two argument slots, for limit and offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, limit);
    // For example, limit 30 with offset 60 returns the third page of 30.
    _statement.bindLong(2, offset);
    return query(_statement);
  }

  /**
   * The same page as getGalleryItems.
   */
  @Override
  public List<GalleryItem> getPagedGalleryItems(final int limit, final long offset) {
    // Delegates, so both calls always return identical pages.
    return getGalleryItems(limit, offset);
  }

  /**
   * A page of one album's photos, newest first.
   */
  @Override
  public List<GalleryItem> getGalleryItemsByDisplayName(final String displayName, final int limit,
      final long offset) {
    final String _sql = "SELECT * FROM GalleryItem WHERE display_name = ? ORDER BY CAST(date_taken AS INTEGER) DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // In SQL, display_name = NULL matches no row, so a null name gives an empty page.
    if (displayName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, displayName);
    }
    _statement.bindLong(2, limit);
    _statement.bindLong(3, offset);
    return query(_statement);
  }

  private List<GalleryItem> query(final RoomSQLiteQuery _statement) {
    database.assertNotSuspendingTransaction();
    // Runs without copying the cursor into memory and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name and throw if one is missing; the extra latest column of
      // getLatestGalleryItems is ignored.
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfThumbNailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_nail_path");
      final int _cursorIndexOfImageRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "image_rotation");
      final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      // Sized from the row count, so the list does not have to grow while it fills.
      final List<GalleryItem> _result = new ArrayList<GalleryItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow GalleryItem's constructor order; a NULL string column reads as null and
        // a NULL integer column as 0.
        _result.add(new GalleryItem(
            _cursor.getString(_cursorIndexOfMediaId),
            _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfDisplayName),
            _cursor.getString(_cursorIndexOfPath),
            _cursor.getString(_cursorIndexOfThumbNailPath),
            _cursor.getInt(_cursorIndexOfImageRotation),
            _cursor.getString(_cursorIndexOfDateTaken),
            _cursor.getInt(_cursorIndexOfWidth),
            _cursor.getInt(_cursorIndexOfHeight)));
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
