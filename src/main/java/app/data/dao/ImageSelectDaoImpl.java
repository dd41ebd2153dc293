package app.data.dao;

import android.database.Cursor;

import co.velririx.albus.china.data.model.ImageSelectDataEntity;

/**
 * DAO for ImageSelectData rows identified by monthFirstDate, each holding a free count, an added
 * count and a white-border flag.
 */
public final class ImageSelectDaoImpl implements ImageSelectDao {
  public final j.v.i_2 __db;

  public final j.v.c<ImageSelectDataEntity> __insertionAdapterOfImageSelectDataEntity;

  public final j.v.o_2 __preparedStmtOfDeleteAll;

  public ImageSelectDaoImpl(j.v.i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageSelectDataEntity = new j.v.c<ImageSelectDataEntity>(__db) {
      @Override
      public String c() {
        // With OR REPLACE, a row that clashes with an existing one on a unique column replaces it
        // instead of aborting.
        return "INSERT OR REPLACE INTO `ImageSelectData` (`monthFirstDate`,`freeCount`,`addCount`,`whiteBorder`) VALUES (?,?,?,?)";
      }

      @Override
      public void a(j.x.a.f stmt, ImageSelectDataEntity value) {
        stmt.a(1, value.getMonthFirstDate());
        stmt.a(2, value.getFreeCount());
        stmt.a(3, value.getAddCount());
        // SQLite has no boolean column type, so the flag is stored as 1 or 0.
        final int _tmp;
        _tmp = value.getWhiteBorder() ? 1 : 0;
        stmt.a(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new j.v.o_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM ImageSelectData";
        return _query;
      }
    };
  }

  @Override
  public void insert(ImageSelectDataEntity data) {
    __db.b();
    __db.c();
    // The insert sits inside try so the finally call runs even if binding or inserting throws.
    try {
      __insertionAdapterOfImageSelectDataEntity.a(data);
      __db.m();
    } finally {
      __db.e();
    }
  }

  @Override
  public ImageSelectDataEntity getFirst() {
    // There is no ORDER BY, so when several rows exist the one returned is whichever the database
    // yields first.
    final String _sql = "SELECT * FROM ImageSelectData LIMIT 1";
    final j.v.k_2 _statement = j.v.k_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = j.v.r.b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMonthFirstDate = j.b.k.q_2.b(_cursor, "monthFirstDate");
      final int _cursorIndexOfFreeCount = j.b.k.q_2.b(_cursor, "freeCount");
      final int _cursorIndexOfAddCount = j.b.k.q_2.b(_cursor, "addCount");
      final int _cursorIndexOfWhiteBorder = j.b.k.q_2.b(_cursor, "whiteBorder");
      final ImageSelectDataEntity _result;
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
        // Any non-zero stored value reads back as true, not only 1.
        _tmpWhiteBorder = _tmp != 0;
        _result = new ImageSelectDataEntity(_tmpMonthFirstDate,_tmpFreeCount,_tmpAddCount,_tmpWhiteBorder);
      } else {
        // An empty table gives null, so callers must handle a missing row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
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
  public ImageSelectDataEntity getByMonthFirstDate(final long timestamp) {
    // This is an exact match on the long timestamp. If several rows share it, only the first is
    // read, and no match gives null.
    final String _sql = "SELECT * FROM ImageSelectData WHERE monthFirstDate = ?";
    final j.v.k_2 _statement = j.v.k_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, timestamp);
    __db.b();
    final Cursor _cursor = j.v.r.b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMonthFirstDate = j.b.k.q_2.b(_cursor, "monthFirstDate");
      final int _cursorIndexOfFreeCount = j.b.k.q_2.b(_cursor, "freeCount");
      final int _cursorIndexOfAddCount = j.b.k.q_2.b(_cursor, "addCount");
      final int _cursorIndexOfWhiteBorder = j.b.k.q_2.b(_cursor, "whiteBorder");
      final ImageSelectDataEntity _result;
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
      _statement.b();
    }
  }
}
