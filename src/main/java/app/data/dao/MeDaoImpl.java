/*
 * Persists and reads rows of the Me table, each holding an id, a phone number, a free-print count,
 * two invitation codes, two flags, a deadline and a campaigns object. insertMe binds an entity
 * through an INSERT OR REPLACE adapter inside a transaction, getMe maps the first row back into a
 * MeEntity or returns null, and deleteAll empties the table. The deadline Date and the campaigns
 * object are turned into text by the two converter fields on write and parsed back by the same
 * converters on read, so both directions must agree on format.
 */
package app.data.dao;

import android.database.Cursor;

import app.data.converter.CampaignConverter;
import app.data.converter.DateConverter;
import co.velririx.albus.china.data.model.CampaignsEntity;
import co.velririx.albus.china.data.model.MeEntity;

import java.util.Date;

public final class MeDaoImpl implements MeDao {
  /**
   * Each DAO instance owns its own converters; formatDate and parseDate must be inverses, so that
   * a deadline written by insertMe survives getMe.
   */
  public final DateConverter dateConverter = new DateConverter();

  /**
   * Whatever serializeCampaign writes is later fed to parseCampaign by getMe, so changing one side
   * breaks reading rows already stored.
   */
  public final CampaignConverter campaignsConverter = new CampaignConverter();

  public final androidx.room.RoomDatabase __db;

  public final androidx.room.EntityInsertionAdapter<MeEntity> __insertionAdapterOfMeEntity;

  public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MeDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMeEntity = new androidx.room.EntityInsertionAdapter<MeEntity>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders are bound by position in bind below, so adding a column means
        // changing both the column list and every later bind index.
        return "INSERT OR REPLACE INTO `Me` (`id`,`phoneNumber`,`freePrints`,`invitationCode`,`viaInvitationCode`,`hasUnreadNotification`,`firstFreePastOrderTrialDeadline`,`defaultWhiteBorder`,`campaigns`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, MeEntity value) {
        // bindString does not accept null, so null string fields go in as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
        // freePrints is a primitive int, so it is bound directly with no null branch.
        stmt.bindLong(3, value.getFreePrints());
        if (value.getInvitationCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInvitationCode());
        }
        if (value.getViaInvitationCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getViaInvitationCode());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, and getMe reads any non-zero value as true.
        _tmp = value.getHasUnreadNotification() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The deadline is stored as whatever text formatDate returns; a null return becomes SQL
        // NULL.
        final String _tmp_1 =  dateConverter.formatDate(value.getFirstFreePastOrderTrialDeadline());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.getDefaultWhiteBorder() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // The campaigns object is stored as a single text column rather than a table of its own,
        // so each insert replaces it wholesale.
        final String _tmp_3 =  campaignsConverter.serializeCampaign(value.getCampaigns());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Me";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it is returned
    // even if the delete throws.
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
  public MeEntity getMe() {
    // LIMIT 1 maps only the first row the query yields; an empty table gives null.
    final String _sql = "SELECT * FROM Me LIMIT 1";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the cursor moves, and each lookup throws
      // if its column is absent.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhoneNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfFreePrints = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "freePrints");
      final int _cursorIndexOfInvitationCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
      final int _cursorIndexOfViaInvitationCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "viaInvitationCode");
      final int _cursorIndexOfHasUnreadNotification = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnreadNotification");
      final int _cursorIndexOfFirstFreePastOrderTrialDeadline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "firstFreePastOrderTrialDeadline");
      final int _cursorIndexOfDefaultWhiteBorder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "defaultWhiteBorder");
      final int _cursorIndexOfCampaigns = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "campaigns");
      final MeEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        final int _tmpFreePrints;
        _tmpFreePrints = _cursor.getInt(_cursorIndexOfFreePrints);
        final String _tmpInvitationCode;
        _tmpInvitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
        final String _tmpViaInvitationCode;
        _tmpViaInvitationCode = _cursor.getString(_cursorIndexOfViaInvitationCode);
        final boolean _tmpHasUnreadNotification;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasUnreadNotification);
        _tmpHasUnreadNotification = _tmp != 0;
        final String _tmpFirstFreePastOrderTrialDeadline;
        _tmpFirstFreePastOrderTrialDeadline = _cursor.getString(_cursorIndexOfFirstFreePastOrderTrialDeadline);
        // The text column is handed to parseDate exactly as read; what a null or unparsable value
        // becomes is up to the converter.
        final Date _tmpFirstFreePastOrderTrialDeadline_1 =  dateConverter.parseDate(_tmpFirstFreePastOrderTrialDeadline);
        final boolean _tmpDefaultWhiteBorder;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultWhiteBorder);
        _tmpDefaultWhiteBorder = _tmp_1 != 0;
        final String _tmpCampaigns;
        _tmpCampaigns = _cursor.getString(_cursorIndexOfCampaigns);
        final CampaignsEntity _tmpCampaigns_1 =  campaignsConverter.parseCampaign(_tmpCampaigns);
        // Argument order must match the MeEntity constructor; the nine values follow the column
        // order of the insert.
        _result = new MeEntity(_tmpId,_tmpPhoneNumber,_tmpFreePrints,_tmpInvitationCode,_tmpViaInvitationCode,_tmpHasUnreadNotification,_tmpFirstFreePastOrderTrialDeadline_1,_tmpDefaultWhiteBorder,_tmpCampaigns_1);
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
  public void insertMe(final MeEntity value) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in a transaction, so a failure while binding or writing leaves the table
    // unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeEntity.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
