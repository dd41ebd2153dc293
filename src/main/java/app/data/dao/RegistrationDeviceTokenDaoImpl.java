package app.data.dao;

import co.velririx.albus.china.data.database.model.RegistrationDeviceToken;

import j.v.b;
import j.v.c;
import j.v.i_2;
import j.v.o_2;
import j.x.a.f;

/**
 * Data access for the RegistrationDeviceToken table. Only the delete-all statement is kept in a
 * field.
 */
public final class RegistrationDeviceTokenDaoImpl implements RegistrationDeviceTokenDao {
  public final i_2 __db;

  /**
   * Built once in the constructor and reused. Its SQL has no WHERE clause, so running it empties
   * the whole table rather than removing one token.
   */
  public final o_2 __preparedStmtOfDeleteAll;

  public RegistrationDeviceTokenDaoImpl(final i_2 __db) {
    this.__db = __db;
    // the insertion and update adapters are created but not kept
    new c<RegistrationDeviceToken>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `RegistrationDeviceToken` (`id`,`appVersionCode`,`token`,`notificationEnable`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void a(f stmt, RegistrationDeviceToken value) {
        stmt.a(1, value.getId());
        stmt.a(2, value.getAppVersionCode());
        if (value.getToken() == null) {
          stmt.b(3);
        } else {
          stmt.a(3, value.getToken());
        }
        final int _tmp;
        _tmp = value.getNotificationEnable() ? 1 : 0;
        stmt.a(4, _tmp);
      }
    };
    new b<RegistrationDeviceToken>(__db) {
      @Override
      public String c() {
        return "UPDATE OR ABORT `RegistrationDeviceToken` SET `id` = ?,`appVersionCode` = ?,`token` = ?,`notificationEnable` = ? WHERE `id` = ?";
      }

      @Override
      public void a(f stmt, RegistrationDeviceToken value) {
        stmt.a(1, value.getId());
        stmt.a(2, value.getAppVersionCode());
        if (value.getToken() == null) {
          stmt.b(3);
        } else {
          stmt.a(3, value.getToken());
        }
        final int _tmp;
        _tmp = value.getNotificationEnable() ? 1 : 0;
        stmt.a(4, _tmp);
        stmt.a(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new o_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM RegistrationDeviceToken";
        return _query;
      }
    };
  }
}
