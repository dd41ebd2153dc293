package app.data.dao;

import android.database.Cursor;

import app.data.converter.CampaignConverter;
import app.data.converter.DateConverter;
import co.velririx.albus.china.data.model.CampaignsEntity;
import co.velririx.albus.china.data.model.MeEntity;

import java.util.Date;

/**
 * DAO for the Me table. Two flags are stored as integers, and the trial deadline and campaigns are
 * stored as converter Strings.
 */
public final class MeDaoImpl implements MeDao {
  public final DateConverter dateConverter = new DateConverter();

  public final CampaignConverter campaignsConverter = new CampaignConverter();

  public final j.v.i_2 __db;

  public final j.v.c<MeEntity> __insertionAdapterOfMeEntity;

  public final j.v.o_2 __preparedStmtOfDeleteAll;

  public MeDaoImpl(j.v.i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfMeEntity = new j.v.c<MeEntity>(__db) {
      @Override
      public String c() {
        // Nine placeholders are bound in column order. OR REPLACE swaps out a row clashing on a
        // unique column instead of aborting.
        return "INSERT OR REPLACE INTO `Me` (`id`,`phoneNumber`,`freePrints`,`invitationCode`,`viaInvitationCode`,`hasUnreadNotification`,`firstFreePastOrderTrialDeadline`,`defaultWhiteBorder`,`campaigns`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(j.x.a.f stmt, MeEntity value) {
        if (value.getId() == null) {
          stmt.b(1);
        } else {
          stmt.a(1, value.getId());
        }
        if (value.getPhoneNumber() == null) {
          stmt.b(2);
        } else {
          stmt.a(2, value.getPhoneNumber());
        }
        stmt.a(3, value.getFreePrints());
        if (value.getInvitationCode() == null) {
          stmt.b(4);
        } else {
          stmt.a(4, value.getInvitationCode());
        }
        if (value.getViaInvitationCode() == null) {
          stmt.b(5);
        } else {
          stmt.a(5, value.getViaInvitationCode());
        }
        // Both booleans are written as 1 or 0 because SQLite has no boolean type. getMe maps any
        // non-zero value back to true.
        final int _tmp;
        _tmp = value.getHasUnreadNotification() ? 1 : 0;
        stmt.a(6, _tmp);
        // The deadline goes through DateConverter as a String. A null result stores NULL, and
        // getMe passes the column's String to parseDate.
        final String _tmp_1 =  dateConverter.formatDate(value.getFirstFreePastOrderTrialDeadline());
        if (_tmp_1 == null) {
          stmt.b(7);
        } else {
          stmt.a(7, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.getDefaultWhiteBorder() ? 1 : 0;
        stmt.a(8, _tmp_2);
        // Campaigns are stored as one serialized String and rebuilt with parseCampaign on read.
        final String _tmp_3 =  campaignsConverter.serializeCampaign(value.getCampaigns());
        if (_tmp_3 == null) {
          stmt.b(9);
        } else {
          stmt.a(9, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new j.v.o_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM Me";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.b();
    final j.x.a.f _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    // The finally block runs both trailing calls even if the delete throws.
    try {
      _stmt.a();
      __db.m();
    } finally {
      __db.e();
      __preparedStmtOfDeleteAll.a(_stmt);
    }
  }

  @Override
  public MeEntity getMe() {
    // There is no ORDER BY, so with several rows, which one comes back is up to the database.
    final String _sql = "SELECT * FROM Me LIMIT 1";
    final j.v.k_2 _statement = j.v.k_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = j.v.r.b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = j.b.k.q_2.b(_cursor, "id");
      final int _cursorIndexOfPhoneNumber = j.b.k.q_2.b(_cursor, "phoneNumber");
      final int _cursorIndexOfFreePrints = j.b.k.q_2.b(_cursor, "freePrints");
      final int _cursorIndexOfInvitationCode = j.b.k.q_2.b(_cursor, "invitationCode");
      final int _cursorIndexOfViaInvitationCode = j.b.k.q_2.b(_cursor, "viaInvitationCode");
      final int _cursorIndexOfHasUnreadNotification = j.b.k.q_2.b(_cursor, "hasUnreadNotification");
      final int _cursorIndexOfFirstFreePastOrderTrialDeadline = j.b.k.q_2.b(_cursor, "firstFreePastOrderTrialDeadline");
      final int _cursorIndexOfDefaultWhiteBorder = j.b.k.q_2.b(_cursor, "defaultWhiteBorder");
      final int _cursorIndexOfCampaigns = j.b.k.q_2.b(_cursor, "campaigns");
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
        final Date _tmpFirstFreePastOrderTrialDeadline_1 =  dateConverter.parseDate(_tmpFirstFreePastOrderTrialDeadline);
        final boolean _tmpDefaultWhiteBorder;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultWhiteBorder);
        _tmpDefaultWhiteBorder = _tmp_1 != 0;
        final String _tmpCampaigns;
        _tmpCampaigns = _cursor.getString(_cursorIndexOfCampaigns);
        final CampaignsEntity _tmpCampaigns_1 =  campaignsConverter.parseCampaign(_tmpCampaigns);
        _result = new MeEntity(_tmpId,_tmpPhoneNumber,_tmpFreePrints,_tmpInvitationCode,_tmpViaInvitationCode,_tmpHasUnreadNotification,_tmpFirstFreePastOrderTrialDeadline_1,_tmpDefaultWhiteBorder,_tmpCampaigns_1);
      } else {
        // An empty table gives null, so callers must handle a missing profile row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }
}
