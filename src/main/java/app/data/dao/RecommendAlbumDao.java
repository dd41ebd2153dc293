/*
 * Stores the albums with a Room insertion adapter that turns the nested StockStatusEntity into
 * column values. The rows are read back through one shared mapper, read. Writes replace any
 * conflicting row, and clear deletes every row in one transaction. getAll returns all rows in
 * ascending priority, and getRecommendAlbum returns at most one. Every method releases its
 * statement and closes its cursor in finally blocks.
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

import co.velririx.albus.china.data.model.RecommendAlbumEntity;
import co.velririx.albus.china.data.model.StockStatusEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the RecommendAlbum table: the album picked for the first-order offer. The stock
 * status is stored in the two stockStatus_ columns.
 */
public final class RecommendAlbumDao implements RecommendAlbumAccess {
  public final RoomDatabase db;

  public final EntityInsertionAdapter<RecommendAlbumEntity> insertionAdapter;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public RecommendAlbumDao(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<RecommendAlbumEntity>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RecommendAlbum` (`id`,`name`,`key`,`priority`,`colorCode`,`thumbnailURL`,`title`,`color`,`stockStatus_status`,`stockStatus_statusLabel`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendAlbumEntity value) {
        // Only thumbnailURL and the two stock status values get a null check; the other columns go
        // straight to bindString or bindLong.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getKey());
        stmt.bindLong(4, value.getPriority());
        stmt.bindString(5, value.getColorCode());
        if (value.getThumbnailURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThumbnailURL());
        }
        stmt.bindString(7, value.getTitle());
        stmt.bindString(8, value.getColor());
        final StockStatusEntity _tmpStockStatus = value.getStockStatus();
        // A null stock status and a null field inside it both store NULL; for example, a status
        // with a null label binds column 9 as the status text and column 10 as NULL.
        if (_tmpStockStatus == null || _tmpStockStatus.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpStockStatus.getStatus());
        }
        if (_tmpStockStatus == null || _tmpStockStatus.getStatusLabel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmpStockStatus.getStatusLabel());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM RecommendAlbum";
      }
    };
  }

  @Override
  public void clear() {
    db.assertNotSuspendingTransaction();
    // The shared statement is released after endTransaction in finally, even when the delete
    // fails; without setTransactionSuccessful the delete is rolled back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<RecommendAlbumEntity> getAll() {
    // Ascending priority; SQL leaves the order of rows with equal priority open.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RecommendAlbum ORDER BY priority", 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The list is sized from the row count up front; an empty table yields an empty list, never
      // null.
      final List<RecommendAlbumEntity> _result = new ArrayList<RecommendAlbumEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(read(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RecommendAlbumEntity getRecommendAlbum() {
    // There is no ORDER BY, so when several rows exist SQLite decides which one comes first; an
    // empty table gives null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RecommendAlbum LIMIT 1", 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? read(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Shared by getAll and getRecommendAlbum: reads the row at the cursor's current position and
   * looks up each column by name, which throws if a column is missing.
   */
  private static RecommendAlbumEntity read(Cursor _cursor) {
    // A StockStatusEntity is always built from the two columns, so read never passes a null stock
    // status to the album.
    final StockStatusEntity _tmpStockStatus = new StockStatusEntity(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "stockStatus_status")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "stockStatus_statusLabel")));
    return new RecommendAlbumEntity(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "key")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "priority")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURL")),
        _tmpStockStatus,
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "color")));
  }
}
