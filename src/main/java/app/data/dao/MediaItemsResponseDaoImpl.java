/*
 * Room data access for the MediaItemsResponse table. The constructor compiles a shared DELETE
 * statement on the given RoomDatabase. deleteAll() acquires that statement and runs it inside a
 * transaction. It marks the transaction successful only after the delete returns, then ends the
 * transaction and hands the statement back. The media item list is stored as a single string
 * produced by MediaItemListSerializer.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.data.serializer.google.MediaItemListSerializer;
import co.velririx.albus.china.data.database.model.MediaItemsResponse;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaItemsResponseDaoImpl implements MediaItemsResponseDao {
  // The database every statement here is compiled against and every transaction is opened on.
  public final RoomDatabase __db;

  // One compiled DELETE reused across deleteAll() calls. Each acquire() must be matched by a
  // release() once the call is done with it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Turns the media item list into the one string held in the mediaItems column; a null result is
  // written as SQL NULL.
  public final MediaItemListSerializer mediaItemsConverter = new MediaItemListSerializer();

  public MediaItemsResponseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<MediaItemsResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MediaItemsResponse` (`id`,`mediaItems`,`nextPageToken`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement _stmt, MediaItemsResponse value2) {
        if (value2.getId() == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, value2.getId());
        }
        final String _tmp;
        _tmp = mediaItemsConverter.serializeMediaItems(value2.getMediaItems());
        if (_tmp == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, _tmp);
        }
        if (value2.getNextPageToken() == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, value2.getNextPageToken());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<MediaItemsResponse>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `MediaItemsResponse` SET `id` = ?,`mediaItems` = ?,`nextPageToken` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement _stmt, MediaItemsResponse value2) {
        if (value2.getId() == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, value2.getId());
        }
        final String _tmp;
        _tmp = mediaItemsConverter.serializeMediaItems(value2.getMediaItems());
        if (_tmp == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, _tmp);
        }
        if (value2.getNextPageToken() == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, value2.getNextPageToken());
        }
        if (value2.getId() == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindString(4, value2.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MediaItemsResponse";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Room check that throws if this blocking call is made from inside a suspending transaction,
    // before any statement is taken.
    __db.assertNotSuspendingTransaction();
    // Takes the shared DELETE; the finally block returns it through release() whether the delete
    // succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The delete is committed only if setTransactionSuccessful() is reached; otherwise
    // endTransaction() rolls it back.
    __db.beginTransaction();
    // Both finally calls run even when the delete throws; __db.setTransactionSuccessful() is reached only after the
    // delete returns normally.
    try {
      // No WHERE clause, so every row goes; on an empty table this simply affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
