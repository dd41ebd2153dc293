package app.data.dao;

import app.data.serializer.instagram.InstagramDataSerializer;
import co.velririx.albus.china.data.database.model.Users;

/**
 * DAO over the Users table. The only statement kept in a field is the one that deletes every row,
 * since it has no WHERE clause.
 */
public final class UsersDaoImpl implements UsersDao {
  public final InstagramDataSerializer instagramDataSerializer = new InstagramDataSerializer();

  public final j.v.i_2 __db;

  public final j.v.o_2 __preparedStmtOfDeleteAll;

  public UsersDaoImpl(j.v.i_2 __db) {
    this.__db = __db;
    new j.v.c<Users>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `Users` (`id`,`data`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void a(j.x.a.f stmt, Users value) {
        stmt.a(1, value.getId());
        final String _tmp =  instagramDataSerializer.serializeData(value.getData());
        if (_tmp == null) {
          stmt.b(2);
        } else {
          stmt.a(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new j.v.o_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM Users";
        return _query;
      }
    };
  }
}
