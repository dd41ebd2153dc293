/*
 * Room data-access object for the Address table, read as a single row. The constructor builds two
 * reusable statements on the given database: an upsert that binds seven AddressEntity fields in
 * column order, and a delete of every row. deleteAll runs the shared delete inside a transaction.
 * getAddress reads at most one row and maps its columns back into an AddressEntity, or returns
 * null when the table is empty.
 */
package app.data.dao;

import android.database.Cursor;

import co.velririx.albus.china.data.model.AddressEntity;

public final class AddressDaoImpl implements AddressDao {
    public final androidx.room.RoomDatabase database;

    /**
     * Upsert statement: with INSERT OR REPLACE, a row that conflicts on a unique key replaces the
     * existing row instead of failing.
     */
    public final androidx.room.EntityInsertionAdapter<AddressEntity> insertionAdapter;

    public final androidx.room.SharedSQLiteStatement deletionAdapter;

    public AddressDaoImpl(final androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<AddressEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Address` (`id`,`province`,`city`,`district`,`detail`,`phoneNumber`,`consignee`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, AddressEntity value) {
                // Placeholder indexes 1 to 7 follow the column list in the query above, so
                // changing the column order means changing both places; each null field binds SQL
                // NULL.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getProvince() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getProvince());
                }
                if (value.getCity() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCity());
                }
                if (value.getDistrict() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDistrict());
                }
                if (value.getDetail() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDetail());
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPhoneNumber());
                }
                if (value.getConsignee() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getConsignee());
                }
            }
        };
        this.deletionAdapter = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Address";
            }
        };
    }

    @Override
    public void deleteAll() {
        // Throws if called inside a suspending Room transaction, where this blocking call is not
        // allowed.
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so
        // later calls reuse the compiled statement even when the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement stmt = this.deletionAdapter.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deletionAdapter.release(stmt);
        }
    }

    @Override
    public AddressEntity getAddress() {
        // LIMIT 1 with no ORDER BY means that, if several rows exist, SQLite decides which one
        // comes back.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Address LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up by name, so a missing column throws here rather than
            // reading the wrong field.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProvince = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "province");
            final int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfDistrict = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "district");
            final int _cursorIndexOfDetail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
            final int _cursorIndexOfPhoneNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfConsignee = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "consignee");
            final AddressEntity _result;
            // An empty table leaves moveToFirst false, and the method returns null.
            if(_cursor.moveToFirst()) {
                final Long _tmpId;
                // The id goes through isNull so that a NULL cell becomes a null Long; the string
                // columns need no check because getString already returns null for NULL.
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
            // The cursor and the pooled query are freed on every path, including when a column
            // lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
