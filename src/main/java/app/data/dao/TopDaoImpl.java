/*
 * Stores Top rows and reads back the first one, each holding an id, a list of photo packs and an
 * optional banner. The photo-pack list becomes one text column through photoPackListConverter. The
 * banner is flattened into four banner_ columns, with its deadline formatted by dateConverter, and
 * getTop reverses both steps. insert writes with INSERT OR REPLACE inside a transaction, and
 * deleteAll empties the table.
 */
package app.data.dao;

import android.database.Cursor;

import app.data.converter.DateConverter;
import app.data.converter.PhotoPackConverter;
import co.velririx.albus.china.data.model.BannerEntity;
import co.velririx.albus.china.data.model.PhotoPackEntity;
import co.velririx.albus.china.data.model.TopEntity;

import java.util.Date;
import java.util.List;

public final class TopDaoImpl implements TopDao {
  public final PhotoPackConverter photoPackListConverter = new PhotoPackConverter();

  public final DateConverter dateConverter = new DateConverter();

  public final androidx.room.RoomDatabase __db;

  public final androidx.room.EntityInsertionAdapter<TopEntity> __insertionAdapterOfTopEntity;

  public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TopDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopEntity = new androidx.room.EntityInsertionAdapter<TopEntity>(__db) {
      @Override
      public String createQuery() {
        // The banner's four fields live in the Top row as banner_-prefixed columns rather than in
        // a separate table.
        return "INSERT OR REPLACE INTO `Top` (`id`,`photoPacks`,`banner_key`,`banner_imageURL`,`banner_deadline`,`banner_urlScheme`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, TopEntity value) {
        // id is a boxed Long and may be null; a null id is bound as SQL NULL rather than unboxed,
        // which would throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp =  photoPackListConverter.serializePhotoPacks(value.getPhotoPacks());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final BannerEntity _tmpBanner = value.getBanner();
        // A null banner writes NULL into all four banner columns, which getTop reads back as no
        // banner.
        if (_tmpBanner != null) {
          if (_tmpBanner.getKey() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpBanner.getKey());
          }
          if (_tmpBanner.getImageURL() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpBanner.getImageURL());
          }
          final String _tmp_1 =  dateConverter.formatDate(_tmpBanner.getDeadline());
          if (_tmp_1 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp_1);
          }
          if (_tmpBanner.getUrlScheme() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpBanner.getUrlScheme());
          }
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Top";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE is taken before the transaction and returned in finally, so later
    // deleteAll calls can reuse it.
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
  public TopEntity getTop() {
    final String _sql = "SELECT * FROM Top LIMIT 1";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhotoPacks = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photoPacks");
      final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "banner_key");
      final int _cursorIndexOfImageURL = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "banner_imageURL");
      final int _cursorIndexOfDeadline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "banner_deadline");
      final int _cursorIndexOfUrlScheme = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "banner_urlScheme");
      final TopEntity _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        // isNull is checked first, so a NULL id stays null instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpPhotoPacks;
        _tmpPhotoPacks = _cursor.getString(_cursorIndexOfPhotoPacks);
        // The whole photo-pack list is parsed from one text column; what a NULL column yields
        // depends on the converter.
        final List<PhotoPackEntity> _tmpPhotoPacks_1 =  photoPackListConverter.parsePhotoPacks(_tmpPhotoPacks);
        final BannerEntity _tmpBanner;
        // A banner is rebuilt when any of the four columns is non-null, and only all four being
        // NULL gives a null banner. So a banner stored with just a key of "a" comes back with that
        // key and null elsewhere, while one whose key, URL, scheme and formatted deadline were all
        // null comes back as no banner at all.
        if (! (_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfImageURL) && _cursor.isNull(_cursorIndexOfDeadline) && _cursor.isNull(_cursorIndexOfUrlScheme))) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
          final String _tmpImageURL;
          _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
          final String _tmpDeadline;
          _tmpDeadline = _cursor.getString(_cursorIndexOfDeadline);
          // The deadline text goes back through the same dateConverter that formatted it on
          // insert.
          final Date _tmpDeadline_1 =  dateConverter.parseDate(_tmpDeadline);
          final String _tmpUrlScheme;
          _tmpUrlScheme = _cursor.getString(_cursorIndexOfUrlScheme);
          _tmpBanner = new BannerEntity(_tmpKey,_tmpImageURL,_tmpDeadline_1,_tmpUrlScheme);
        } else {
          _tmpBanner = null;
        }
        // Null is returned only when the table has no rows; otherwise the entity is built even if
        // its banner is null.
        _result = new TopEntity(_tmpId,_tmpPhotoPacks_1,_tmpBanner);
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
  public void insert(final TopEntity value) {
    __db.assertNotSuspendingTransaction();
    // The write is wrapped in a transaction, so a failure during binding or insert rolls back;
    // endTransaction in finally ends the transaction on every path.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTopEntity.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
