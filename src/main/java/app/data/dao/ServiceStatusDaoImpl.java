package app.data.dao;

import android.database.Cursor;

import app.data.converter.DecimalConverter;
import co.velririx.albus.china.data.model.ServiceStatusEntity;

import j.b.k.q_2;
import j.v.c;
import j.v.i_2;
import j.v.k_2;
import j.v.o_2;
import j.x.a.f;

import java.math.BigDecimal;

/**
 * Data access for the ServiceStatus table. BigDecimal fields are stored as text, and booleans as
 * the integers 1 and 0.
 */
public final class ServiceStatusDaoImpl implements ServiceStatusDao {
  /**
   * Both writing (formatDecimal) and reading (parseDecimal) go through this one converter. The
   * stored text only round-trips if the two stay in step.
   */
  public final DecimalConverter bigDecimalConverter = new DecimalConverter();

  public final i_2 __db;

  public final c<ServiceStatusEntity> __insertAdapterOfServiceStatusEntity;

  public final o_2 __preparedStmtOfDeleteAll;

  public ServiceStatusDaoImpl(final i_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfServiceStatusEntity = new c<ServiceStatusEntity>(__db) {
      @Override
      public String c() {
        // nullif(?, 0) writes an id of 0 as NULL, while any other id is written as given. Under OR
        // REPLACE, a row clashing on a unique column is overwritten.
        return "INSERT OR REPLACE INTO `ServiceStatus` (`id`,`code`,`defaultFreePrints`,`shippingFee`,`message`,`photoPrice`,`canUseMap`,`minimumMajorVersion`,`minimumMinorVersion`,`timestamp`,`supportStatus`,`supportAlertLabel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(f stmt, ServiceStatusEntity value) {
        stmt.a(1, value.getId());
        stmt.a(2, value.getCode());
        stmt.a(3, value.getDefaultFreePrints());
        // A null result from formatDecimal binds SQL NULL in the shippingFee column. photoPrice
        // below works the same way.
        final String _tmp;
        _tmp = bigDecimalConverter.formatDecimal(value.getShippingFee());
        if (_tmp == null) {
          stmt.b(4);
        } else {
          stmt.a(4, _tmp);
        }
        if (value.getMessage() == null) {
          stmt.b(5);
        } else {
          stmt.a(5, value.getMessage());
        }
        final String _tmp_1;
        _tmp_1 = bigDecimalConverter.formatDecimal(value.getPhotoPrice());
        if (_tmp_1 == null) {
          stmt.b(6);
        } else {
          stmt.a(6, _tmp_1);
        }
        // true is stored as 1 and false as 0.
        final int _tmp_2;
        _tmp_2 = value.getCanUseMap() ? 1 : 0;
        stmt.a(7, _tmp_2);
        stmt.a(8, value.getMinimumMajorVersion());
        stmt.a(9, value.getMinimumMinorVersion());
        stmt.a(10, value.getTimestamp());
        final int _tmp_3;
        _tmp_3 = value.getSupportStatus() ? 1 : 0;
        stmt.a(11, _tmp_3);
        if (value.getSupportAlertLabel() == null) {
          stmt.b(12);
        } else {
          stmt.a(12, value.getSupportAlertLabel());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new o_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM ServiceStatus";
        return _query;
      }
    };
  }

  /**
   * Reads at most one row. With LIMIT 1 and no ORDER BY, the row returned when several exist is
   * not fixed. An empty table returns null.
   */
  @Override
  public ServiceStatusEntity getStatus() {
    final String _sql = "SELECT * FROM ServiceStatus LIMIT 1";
    final k_2 _statement = k_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = j.v.r.b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = q_2.b(_cursor, "id");
      final int _cursorIndexOfCode = q_2.b(_cursor, "code");
      final int _cursorIndexOfDefaultFreePrints = q_2.b(_cursor, "defaultFreePrints");
      final int _cursorIndexOfShippingFee = q_2.b(_cursor, "shippingFee");
      final int _cursorIndexOfMessage = q_2.b(_cursor, "message");
      final int _cursorIndexOfPhotoPrice = q_2.b(_cursor, "photoPrice");
      final int _cursorIndexOfCanUseMap = q_2.b(_cursor, "canUseMap");
      final int _cursorIndexOfMinimumMajorVersion = q_2.b(_cursor, "minimumMajorVersion");
      final int _cursorIndexOfMinimumMinorVersion = q_2.b(_cursor, "minimumMinorVersion");
      final int _cursorIndexOfTimestamp = q_2.b(_cursor, "timestamp");
      final int _cursorIndexOfSupportStatus = q_2.b(_cursor, "supportStatus");
      final int _cursorIndexOfSupportAlertLabel = q_2.b(_cursor, "supportAlertLabel");
      final ServiceStatusEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpCode;
        _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        final int _tmpDefaultFreePrints;
        _tmpDefaultFreePrints = _cursor.getInt(_cursorIndexOfDefaultFreePrints);
        final BigDecimal _tmpShippingFee;
        final String _tmp;
        // The stored text goes straight to parseDecimal with no null check of its own.
        _tmp = _cursor.getString(_cursorIndexOfShippingFee);
        _tmpShippingFee = bigDecimalConverter.parseDecimal(_tmp);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final BigDecimal _tmpPhotoPrice;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPhotoPrice);
        _tmpPhotoPrice = bigDecimalConverter.parseDecimal(_tmp_1);
        final boolean _tmpCanUseMap;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanUseMap);
        // Any non-zero value reads as true, so a stored 2 gives true, not an error.
        _tmpCanUseMap = _tmp_2 != 0;
        final int _tmpMinimumMajorVersion;
        _tmpMinimumMajorVersion = _cursor.getInt(_cursorIndexOfMinimumMajorVersion);
        final int _tmpMinimumMinorVersion;
        _tmpMinimumMinorVersion = _cursor.getInt(_cursorIndexOfMinimumMinorVersion);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpSupportStatus;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupportStatus);
        _tmpSupportStatus = _tmp_3 != 0;
        final String _tmpSupportAlertLabel;
        _tmpSupportAlertLabel = _cursor.getString(_cursorIndexOfSupportAlertLabel);
        // Arguments are positional in the constructor's parameter order. Swapping the two int
        // version fields would compile and silently exchange them.
        _result = new ServiceStatusEntity(_tmpId,_tmpCode,_tmpDefaultFreePrints,_tmpShippingFee,_tmpMessage,_tmpPhotoPrice,_tmpCanUseMap,_tmpMinimumMajorVersion,_tmpMinimumMinorVersion,_tmpTimestamp,_tmpSupportStatus,_tmpSupportAlertLabel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  /**
   * Removes every ServiceStatus row, after which getStatus returns null. __db.m() is reached only
   * after a normal delete, and the finally calls always run.
   */
  @Override
  public void deleteAll() {
    __db.b();
    final f _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    try {
      ((j.x.a.g.f) _stmt).a();
      __db.m();
    } finally {
      __db.e();
      __preparedStmtOfDeleteAll.a(_stmt);
    }
  }
}
