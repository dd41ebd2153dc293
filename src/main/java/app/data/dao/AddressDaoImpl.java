package app.data.dao;

import android.database.Cursor;

import co.velririx.albus.china.data.model.AddressEntity;

/**
 * Maps the Address table. get() returns only the first row it finds, or null.
 */
public final class AddressDaoImpl implements AddressDao {
    public final j.v.i_2 database;

    public final j.v.c<AddressEntity> insertionAdapter;

    public final j.v.o_2 deletionAdapter;

    public AddressDaoImpl(final j.v.i_2 database) {
        this.database = database;
        this.insertionAdapter = new j.v.c<AddressEntity>(database) {
            @Override
            public String c() {
                // OR REPLACE makes a conflicting insert overwrite the existing row instead of
                // failing. Parameter numbers 1 to 7 below follow this column list, so reordering
                // either side breaks the mapping.
                return "INSERT OR REPLACE INTO `Address` (`id`,`province`,`city`,`district`,`detail`,`phoneNumber`,`consignee`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void a(j.x.a.f stmt, AddressEntity value) {
                // Each field has its own null branch, so any of the seven may be null on insert.
                if (value.getId() == null) {
                    stmt.b(1);
                } else {
                    stmt.a(1, value.getId());
                }
                if (value.getProvince() == null) {
                    stmt.b(2);
                } else {
                    stmt.a(2, value.getProvince());
                }
                if (value.getCity() == null) {
                    stmt.b(3);
                } else {
                    stmt.a(3, value.getCity());
                }
                if (value.getDistrict() == null) {
                    stmt.b(4);
                } else {
                    stmt.a(4, value.getDistrict());
                }
                if (value.getDetail() == null) {
                    stmt.b(5);
                } else {
                    stmt.a(5, value.getDetail());
                }
                if (value.getPhoneNumber() == null) {
                    stmt.b(6);
                } else {
                    stmt.a(6, value.getPhoneNumber());
                }
                if (value.getConsignee() == null) {
                    stmt.b(7);
                } else {
                    stmt.a(7, value.getConsignee());
                }
            }
        };
        this.deletionAdapter = new j.v.o_2(database) {
            @Override
            public String c() {
                // Deletes every row, not one address.
                return "DELETE FROM Address";
            }
        };
    }

    @Override
    public void deleteAddress() {
        this.database.b();
        final j.x.a.f stmt = this.deletionAdapter.a();
        this.database.c();
        // If the statement throws, m is skipped, while e and handing stmt back to the adapter
        // still run.
        try {
            stmt.a();
            this.database.m();
        } finally {
            this.database.e();
            this.deletionAdapter.a(stmt);
        }
    }

    @Override
    public AddressEntity get() {
        final j.v.k_2 _statement = j.v.k_2.a("SELECT * FROM Address LIMIT 1", 0);
        this.database.b();
        final Cursor _cursor = j.v.r.b.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = j.b.k.q_2.b(_cursor, "id");
            final int _cursorIndexOfProvince = j.b.k.q_2.b(_cursor, "province");
            final int _cursorIndexOfCity = j.b.k.q_2.b(_cursor, "city");
            final int _cursorIndexOfDistrict = j.b.k.q_2.b(_cursor, "district");
            final int _cursorIndexOfDetail = j.b.k.q_2.b(_cursor, "detail");
            final int _cursorIndexOfPhoneNumber = j.b.k.q_2.b(_cursor, "phoneNumber");
            final int _cursorIndexOfConsignee = j.b.k.q_2.b(_cursor, "consignee");
            final AddressEntity _result;
            // An empty table gives null rather than an exception.
            if(_cursor.moveToFirst()) {
                final Long _tmpId;
                // id needs isNull because getLong would turn NULL into 0. The string columns need
                // no check, since getString gives null for NULL.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpProvince;
                _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                final String _tmpDistrict;
                _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
                final String _tmpDetail;
                _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                final String _tmpPhoneNumber;
                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                final String _tmpConsignee;
                _tmpConsignee = _cursor.getString(_cursorIndexOfConsignee);
                _result = new AddressEntity(_tmpId,_tmpProvince,_tmpCity,_tmpDistrict,_tmpDetail,_tmpPhoneNumber,_tmpConsignee);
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
