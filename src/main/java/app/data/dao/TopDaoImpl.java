package app.data.dao;

import android.database.Cursor;

import app.data.converter.DateConverter;
import app.data.converter.PhotoPackConverter;
import co.velririx.albus.china.data.model.BannerEntity;
import co.velririx.albus.china.data.model.PhotoPackEntity;
import co.velririx.albus.china.data.model.TopEntity;

import java.util.Date;
import java.util.List;

/**
 * DAO for Top, read with LIMIT 1. The photo-pack list is kept as one serialized String, and an
 * optional banner is flattened into four banner_ columns.
 */
public final class TopDaoImpl implements TopDao {
  public final PhotoPackConverter photoPackListConverter = new PhotoPackConverter();

  public final DateConverter dateConverter = new DateConverter();

  public final j.v.i_2 __db;

  public final j.v.c<TopEntity> __insertionAdapterOfTopEntity;

  public final j.v.o_2 __preparedStmtOfDeleteAll;

  public TopDaoImpl(j.v.i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopEntity = new j.v.c<TopEntity>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `Top` (`id`,`photoPacks`,`banner_key`,`banner_imageURL`,`banner_deadline`,`banner_urlScheme`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void a(j.x.a.f stmt, TopEntity value) {
        if (value.getId() == null) {
          stmt.b(1);
        } else {
          stmt.a(1, value.getId());
        }
        // The whole list is written as one String from the converter. getTop feeds that column
        // back through parsePhotoPacks.
        final String _tmp =  photoPackListConverter.serializePhotoPacks(value.getPhotoPacks());
        if (_tmp == null) {
          stmt.b(2);
        } else {
          stmt.a(2, _tmp);
        }
        // With no banner, all four banner columns are written as NULL.
        final BannerEntity _tmpBanner = value.getBanner();
        if (_tmpBanner != null) {
          if (_tmpBanner.getKey() == null) {
            stmt.b(3);
          } else {
            stmt.a(3, _tmpBanner.getKey());
          }
          if (_tmpBanner.getImageURL() == null) {
            stmt.b(4);
          } else {
            stmt.a(4, _tmpBanner.getImageURL());
          }
          // The deadline is stored as the DateConverter String and read back with parseDate.
          final String _tmp_1 =  dateConverter.formatDate(_tmpBanner.getDeadline());
          if (_tmp_1 == null) {
            stmt.b(5);
          } else {
            stmt.a(5, _tmp_1);
          }
          if (_tmpBanner.getUrlScheme() == null) {
            stmt.b(6);
          } else {
            stmt.a(6, _tmpBanner.getUrlScheme());
          }
        } else {
          stmt.b(3);
          stmt.b(4);
          stmt.b(5);
          stmt.b(6);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new j.v.o_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM Top";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.b();
    final j.x.a.f _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    try {
      _stmt.a();
      __db.m();
    } finally {
      __db.e();
      __preparedStmtOfDeleteAll.a(_stmt);
    }
  }

  @Override
  public TopEntity getTop() {
    // Only one row is read. With no row, null is returned.
    final String _sql = "SELECT * FROM Top LIMIT 1";
    final j.v.k_2 _statement = j.v.k_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = j.v.r.b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = j.b.k.q_2.b(_cursor, "id");
      final int _cursorIndexOfPhotoPacks = j.b.k.q_2.b(_cursor, "photoPacks");
      final int _cursorIndexOfKey = j.b.k.q_2.b(_cursor, "banner_key");
      final int _cursorIndexOfImageURL = j.b.k.q_2.b(_cursor, "banner_imageURL");
      final int _cursorIndexOfDeadline = j.b.k.q_2.b(_cursor, "banner_deadline");
      final int _cursorIndexOfUrlScheme = j.b.k.q_2.b(_cursor, "banner_urlScheme");
      final TopEntity _result;
      if(_cursor.moveToFirst()) {
        // id is a nullable Long, so isNull is checked first, because getLong alone cannot report a
        // NULL column.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpPhotoPacks;
        _tmpPhotoPacks = _cursor.getString(_cursorIndexOfPhotoPacks);
        final List<PhotoPackEntity> _tmpPhotoPacks_1 =  photoPackListConverter.parsePhotoPacks(_tmpPhotoPacks);
        final BannerEntity _tmpBanner;
        // The banner is rebuilt if any of its four columns is non-null, and only all four NULL
        // gives a null banner. A banner saved with every field null therefore reads back as null.
        if (! (_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfImageURL) && _cursor.isNull(_cursorIndexOfDeadline) && _cursor.isNull(_cursorIndexOfUrlScheme))) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
          final String _tmpImageURL;
          _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
          final String _tmpDeadline;
          _tmpDeadline = _cursor.getString(_cursorIndexOfDeadline);
          final Date _tmpDeadline_1 =  dateConverter.parseDate(_tmpDeadline);
          final String _tmpUrlScheme;
          _tmpUrlScheme = _cursor.getString(_cursorIndexOfUrlScheme);
          _tmpBanner = new BannerEntity(_tmpKey,_tmpImageURL,_tmpDeadline_1,_tmpUrlScheme);
        } else {
          _tmpBanner = null;
        }
        _result = new TopEntity(_tmpId,_tmpPhotoPacks_1,_tmpBanner);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }
}
