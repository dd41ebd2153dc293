package app.data.dao;

import co.velririx.albus.china.data.database.model.GeocodeState;

import j.v.c;
import j.v.i_2;
import j.v.o_2;
import j.x.a.f;

/**
 * Data access for the GeocodeState table. Only the delete-all statement is kept in a field, and
 * its SQL has no WHERE clause, so it always clears every row.
 */
public final class GeocodeStateDaoImpl implements GeocodeStateDao {
  public final i_2 __db;

  public final o_2 __preparedStmtOfDeleteAll;

  public GeocodeStateDaoImpl(final i_2 __db) {
    this.__db = __db;
    // the insertion adapter is created but not kept
    new c<GeocodeState>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `GeocodeState` (`id`,`status`,`formattedAddress`,`locationType`,`lat`,`lng`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void a(f stmt, GeocodeState value) {
        stmt.a(1, value.getId());
        if (value.getStatus() == null) {
          stmt.b(2);
        } else {
          stmt.a(2, value.getStatus());
        }
        if (value.getFormattedAddress() == null) {
          stmt.b(3);
        } else {
          stmt.a(3, value.getFormattedAddress());
        }
        if (value.getLocationType() == null) {
          stmt.b(4);
        } else {
          stmt.a(4, value.getLocationType());
        }
        stmt.a(5, value.getLat());
        stmt.a(6, value.getLng());
      }
    };
    this.__preparedStmtOfDeleteAll = new o_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM GeocodeState";
        return _query;
      }
    };
  }

  /**
   * Removes all GeocodeState rows. __db.m() is reached only if the delete returns normally. Both
   * calls in finally run even when it throws, so _stmt always goes back to the same holder.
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
