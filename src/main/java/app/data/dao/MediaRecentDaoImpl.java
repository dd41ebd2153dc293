/*
 * Room data access for the MediaRecent table, whose pagination and datum values are each stored as
 * one string built by their own serializer. deleteAll() uses the one DELETE statement prepared in
 * the constructor. It runs that statement in a transaction and commits only when the delete
 * returns normally. The statement is released afterwards whatever the outcome.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.data.serializer.instagram.InstagramDatumListSerializer;
import app.data.serializer.instagram.InstagramPaginationSerializer;
import co.velririx.albus.china.data.database.model.MediaRecent;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaRecentDaoImpl implements MediaRecentDao {
  // The database every statement here is compiled against and every transaction is opened on.
  public final RoomDatabase __db;

  // Shared compiled DELETE for the table; each use acquires it and gives it back with release() in
  // a finally block.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Converts the pagination object into the string kept in the pagination column; a null result
  // becomes SQL NULL.
  public final InstagramPaginationSerializer paginationConverter = new InstagramPaginationSerializer();

  // Converts the datum list into the string kept in the datum column; a null result becomes SQL
  // NULL.
  public final InstagramDatumListSerializer datumConverter = new InstagramDatumListSerializer();

  public MediaRecentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<MediaRecent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MediaRecent` (`id`,`pagination`,`datum`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement _stmt, MediaRecent value2) {
        _stmt.bindLong(1, value2.getId());
        final String _tmp;
        _tmp = paginationConverter.serializePagination(value2.getPagination());
        if (_tmp == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = datumConverter.serializeDatums(value2.getDatum());
        if (_tmp_1 == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, _tmp_1);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<MediaRecent>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `MediaRecent` SET `id` = ?,`pagination` = ?,`datum` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement _stmt, MediaRecent value2) {
        _stmt.bindLong(1, value2.getId());
        final String _tmp;
        _tmp = paginationConverter.serializePagination(value2.getPagination());
        if (_tmp == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = datumConverter.serializeDatums(value2.getDatum());
        if (_tmp_1 == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, _tmp_1);
        }
        _stmt.bindLong(4, value2.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MediaRecent";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Room check that throws when this blocking call runs inside a suspending transaction, so
    // nothing is acquired in that case.
    __db.assertNotSuspendingTransaction();
    // The same compiled statement is reused on every call; release() in the finally block makes it
    // available again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // Opens the transaction that the delete runs in; it commits only after
    // setTransactionSuccessful().
    __db.beginTransaction();
    // Both finally calls run even when the delete throws; __db.setTransactionSuccessful() is reached only after the
    // delete returns normally.
    try {
      // Removes every row, since the statement has no WHERE clause; an empty table just yields
      // zero affected rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
