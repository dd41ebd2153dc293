package app.data.dao;

import co.velririx.albus.china.data.database.model.HistoryAddress;

/**
 * DAO over the HistoryAddress table. Only clear() is exposed here, and it deletes every row, since
 * its statement has no WHERE clause.
 */
public final class HistoryAddressDaoImpl implements HistoryAddressDao {
  public final j.v.i_2 __db;

  public final j.v.o_2 __preparedStmtOfClear;

  public HistoryAddressDaoImpl(j.v.i_2 __db) {
    this.__db = __db;
    new j.v.c<HistoryAddress>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `HistoryAddress` (`id`,`name`,`postalCode`,`address`) VALUES (?,?,?,?)";
      }

      @Override
      public void a(j.x.a.f stmt, HistoryAddress value) {
        stmt.a(1, value.getId());
        if (value.getName() == null) {
          stmt.b(2);
        } else {
          stmt.a(2, value.getName());
        }
        if (value.getPostalCode() == null) {
          stmt.b(3);
        } else {
          stmt.a(3, value.getPostalCode());
        }
        if (value.getAddress() == null) {
          stmt.b(4);
        } else {
          stmt.a(4, value.getAddress());
        }
      }
    };
    this.__preparedStmtOfClear = new j.v.o_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM HistoryAddress";
        return _query;
      }
    };
    new j.v.o_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM HistoryAddress WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void clear() {
    __db.b();
    final j.x.a.f _stmt = __preparedStmtOfClear.a();
    __db.c();
    // The finally block runs both trailing calls even when the delete throws. Keep any new step
    // inside the try so it cannot skip them.
    try {
      _stmt.a();
      __db.m();
    } finally {
      __db.e();
      __preparedStmtOfClear.a(_stmt);
    }
  }
}
