/*
 * Room data-access object for OrderData rows, which are looked up either by a month's first-day
 * timestamp or by an order id. The constructor prepares an upsert, an update, a delete-all and a
 * delete by month. The writing binders and both readers share one DecimalConverter, which turns
 * the BigDecimal price into text on write and back on read. insert, and save through it, write
 * inside a transaction, and deleteAll does the same with the shared delete. getByMonthFirstDate
 * and getById run the same SELECT * mapping and return the first matching row or null.
 */
package app.data.dao;

import android.database.Cursor;

import app.data.converter.DecimalConverter;

import co.velririx.albus.china.data.model.OrderDataEntity;

import java.math.BigDecimal;

public final class OrderDataDaoImpl implements OrderDataDao {
    public final androidx.room.RoomDatabase database;

    /**
     * Upsert adapter used by insert; its bind method fills the twelve placeholders from an
     * OrderDataEntity.
     */
    public final androidx.room.EntityInsertionAdapter<OrderDataEntity> insertionAdapter;

    /**
     * Compiled once and reused by every deleteAll; acquire and release bracket each use.
     */
    public final androidx.room.SharedSQLiteStatement deleteAllAdapter;

    public final androidx.room.SharedSQLiteStatement deleteStatement;

    /**
     * One converter serves the whole DAO; the binders reach it through OrderDataDaoImpl.this
     * because they are anonymous inner classes.
     */
    public final DecimalConverter priceConverter = new DecimalConverter();

    public OrderDataDaoImpl(final androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<OrderDataEntity>(database) {
            @Override
            public String createQuery() {
                // Twelve placeholders in this exact column order; bind below fills indexes 1 to 12
                // to match, so adding a column means changing both.
                return "INSERT OR REPLACE INTO `OrderData` (`monthFirstDate`,`id`,`createdAtTime`,`daysForDelivery`,`jacketImagePath`,`shareImagePath`,`price`,`isWhiteBorder`,`monthlyCardImageUrlFormat`,`backgroundImageUrl`,`copyrightImageUrl`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, OrderDataEntity value) {
                // monthFirstDate, createdAtTime, daysForDelivery and type are bound without a null
                // check, while each String field binds SQL NULL when absent.
                stmt.bindLong(1, value.getMonthFirstDate());
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                stmt.bindLong(3, value.getCreatedAtTime());
                stmt.bindLong(4, value.getDaysForDelivery());
                if (value.getJacketImagePath() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getJacketImagePath());
                }
                if (value.getShareImagePath() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getShareImagePath());
                }
                String _tmp;
                // The price goes through formatDecimal to a String, and a null result binds SQL
                // NULL in column 7.
                _tmp = OrderDataDaoImpl.this.priceConverter.formatDecimal(value.getPrice());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                final int _tmp_1;
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
                // the readers turn any non-zero value back into true.
                _tmp_1 = (value.isWhiteBorder()) ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                if (value.getMonthlyCardImageUrlFormat() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMonthlyCardImageUrlFormat());
                }
                if (value.getBackgroundImageUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBackgroundImageUrl());
                }
                if (value.getCopyrightImageUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCopyrightImageUrl());
                }
                stmt.bindLong(12, value.getType());
            }
        };
        new androidx.room.EntityDeletionOrUpdateAdapter<OrderDataEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `OrderData` SET `monthFirstDate` = ?,`id` = ?,`createdAtTime` = ?,`daysForDelivery` = ?,`jacketImagePath` = ?,`shareImagePath` = ?,`price` = ?,`isWhiteBorder` = ?,`monthlyCardImageUrlFormat` = ?,`backgroundImageUrl` = ?,`copyrightImageUrl` = ?,`type` = ? WHERE `monthFirstDate` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, OrderDataEntity value) {
                stmt.bindLong(1, value.getMonthFirstDate());
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                stmt.bindLong(3, value.getCreatedAtTime());
                stmt.bindLong(4, value.getDaysForDelivery());
                if (value.getJacketImagePath() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getJacketImagePath());
                }
                if (value.getShareImagePath() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getShareImagePath());
                }
                String _tmp;
                _tmp = OrderDataDaoImpl.this.priceConverter.formatDecimal(value.getPrice());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                final int _tmp_1;
                _tmp_1 = (value.isWhiteBorder()) ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                if (value.getMonthlyCardImageUrlFormat() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMonthlyCardImageUrlFormat());
                }
                if (value.getBackgroundImageUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBackgroundImageUrl());
                }
                if (value.getCopyrightImageUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCopyrightImageUrl());
                }
                stmt.bindLong(12, value.getType());
                stmt.bindLong(13, value.getMonthFirstDate());
            }
        };
        // Shared statement that empties the whole table; deleteAll reuses it.
        this.deleteAllAdapter = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM OrderData";
            }
        };
        this.deleteStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM OrderData WHERE monthFirstDate = ?";
            }
        };
    }

    /**
     * Writes one order as an upsert, so a row that conflicts on a unique key is replaced. The
     * transaction commits only if insert returns; if it throws, endTransaction rolls back and the
     * exception propagates.
     */
    @Override
    public void insert(final OrderDataEntity order) {
        // Throws if called from inside a suspending Room transaction, because this call blocks.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // EntityInsertionAdapter.insert acquires its compiled statement, fills it through bind
            // above, executes it and releases it.
            this.insertionAdapter.insert(order);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes every order row in one transaction, reusing the shared compiled statement, which is
     * handed back in finally even if the delete fails.
     */
    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement stmt = this.deleteAllAdapter.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // Marks success so that endTransaction commits; this line is skipped when
            // executeUpdateDelete throws, and the delete is then rolled back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllAdapter.release(stmt);
        }
    }

    /**
     * Returns the order stored under one month key, or null. dateMilli must equal the stored value
     * exactly; for example, a row stored with 1000 is not found by a query with 1001.
     */
    @Override
    public OrderDataEntity getByMonthFirstDate(final long dateMilli) {
        // The 1 is the number of bind arguments; acquire hands out a pooled query object sized for
        // that count, and release returns it in finally.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM OrderData WHERE monthFirstDate = ?", 1);
        int _argIndex = 1;
        // Argument indexes are 1-based, as in SQLite.
        _statement.bindLong(_argIndex, dateMilli);
        this.database.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory, and null passes no cancellation
        // signal.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // Indexes are resolved once by column name before any row is read, so a renamed column
            // fails here with an exception.
            final int _cursorIndexOfMonthFirstDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "monthFirstDate");
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedAtTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtTime");
            final int _cursorIndexOfDaysForDelivery = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "daysForDelivery");
            final int _cursorIndexOfJacketImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "jacketImagePath");
            final int _cursorIndexOfShareImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shareImagePath");
            final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfIsWhiteBorder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isWhiteBorder");
            final int _cursorIndexOfMonthlyCardImageUrlFormat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyCardImageUrlFormat");
            final int _cursorIndexOfBackgroundImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageUrl");
            final int _cursorIndexOfCopyrightImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "copyrightImageUrl");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final OrderDataEntity _result;
            // Only the first row is mapped; any further rows with the same month value are
            // ignored.
            if(_cursor.moveToFirst()) {
                final long _tmpMonthFirstDate;
                _tmpMonthFirstDate = _cursor.getLong(_cursorIndexOfMonthFirstDate);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final long _tmpCreatedAtTime;
                _tmpCreatedAtTime = _cursor.getLong(_cursorIndexOfCreatedAtTime);
                final int _tmpDaysForDelivery;
                _tmpDaysForDelivery = _cursor.getInt(_cursorIndexOfDaysForDelivery);
                final String _tmpJacketImagePath;
                _tmpJacketImagePath = _cursor.getString(_cursorIndexOfJacketImagePath);
                final String _tmpShareImagePath;
                _tmpShareImagePath = _cursor.getString(_cursorIndexOfShareImagePath);
                final String _tmp;
                // The price comes back as the stored text, and parseDecimal turns it into a
                // BigDecimal as the read side paired with formatDecimal in the binders.
                _tmp = _cursor.getString(_cursorIndexOfPrice);
                final BigDecimal _tmpPrice;
                _tmpPrice = this.priceConverter.parseDecimal(_tmp);
                final boolean _tmpIsWhiteBorder;
                final int _tmp_1;
                // Any non-zero stored integer reads as true, which matches the 1 or 0 the binder
                // writes.
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsWhiteBorder);
                _tmpIsWhiteBorder = _tmp_1 != 0;
                final String _tmpMonthlyCardImageUrlFormat;
                _tmpMonthlyCardImageUrlFormat = _cursor.getString(_cursorIndexOfMonthlyCardImageUrlFormat);
                final String _tmpBackgroundImageUrl;
                _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
                final String _tmpCopyrightImageUrl;
                _tmpCopyrightImageUrl = _cursor.getString(_cursorIndexOfCopyrightImageUrl);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                // Constructor arguments follow the same column order as the INSERT, so reordering
                // the OrderDataEntity constructor needs a change here too.
                _result = new OrderDataEntity(_tmpMonthFirstDate,_tmpId,_tmpCreatedAtTime,_tmpDaysForDelivery,_tmpJacketImagePath,_tmpShareImagePath,_tmpPrice,_tmpIsWhiteBorder,_tmpMonthlyCardImageUrlFormat,_tmpBackgroundImageUrl,_tmpCopyrightImageUrl,_tmpType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every path, including when a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same mapping as getByMonthFirstDate, but matched on the id column.
     */
    @Override
    public OrderDataEntity getById(final String id) {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM OrderData WHERE id = ?", 1);
        int _argIndex = 1;
        // A null id binds NULL, and in SQL "id = NULL" is never true, so a null argument always
        // yields a null result.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfMonthFirstDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "monthFirstDate");
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedAtTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtTime");
            final int _cursorIndexOfDaysForDelivery = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "daysForDelivery");
            final int _cursorIndexOfJacketImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "jacketImagePath");
            final int _cursorIndexOfShareImagePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shareImagePath");
            final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfIsWhiteBorder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isWhiteBorder");
            final int _cursorIndexOfMonthlyCardImageUrlFormat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyCardImageUrlFormat");
            final int _cursorIndexOfBackgroundImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageUrl");
            final int _cursorIndexOfCopyrightImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "copyrightImageUrl");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final OrderDataEntity _result;
            // Only the first matching row is read; if several rows share an id, the query does not
            // fix which one is returned.
            if(_cursor.moveToFirst()) {
                final long _tmpMonthFirstDate;
                _tmpMonthFirstDate = _cursor.getLong(_cursorIndexOfMonthFirstDate);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final long _tmpCreatedAtTime;
                _tmpCreatedAtTime = _cursor.getLong(_cursorIndexOfCreatedAtTime);
                final int _tmpDaysForDelivery;
                _tmpDaysForDelivery = _cursor.getInt(_cursorIndexOfDaysForDelivery);
                final String _tmpJacketImagePath;
                _tmpJacketImagePath = _cursor.getString(_cursorIndexOfJacketImagePath);
                final String _tmpShareImagePath;
                _tmpShareImagePath = _cursor.getString(_cursorIndexOfShareImagePath);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfPrice);
                final BigDecimal _tmpPrice;
                _tmpPrice = this.priceConverter.parseDecimal(_tmp);
                final boolean _tmpIsWhiteBorder;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsWhiteBorder);
                _tmpIsWhiteBorder = _tmp_1 != 0;
                final String _tmpMonthlyCardImageUrlFormat;
                _tmpMonthlyCardImageUrlFormat = _cursor.getString(_cursorIndexOfMonthlyCardImageUrlFormat);
                final String _tmpBackgroundImageUrl;
                _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
                final String _tmpCopyrightImageUrl;
                _tmpCopyrightImageUrl = _cursor.getString(_cursorIndexOfCopyrightImageUrl);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result = new OrderDataEntity(_tmpMonthFirstDate,_tmpId,_tmpCreatedAtTime,_tmpDaysForDelivery,_tmpJacketImagePath,_tmpShareImagePath,_tmpPrice,_tmpIsWhiteBorder,_tmpMonthlyCardImageUrlFormat,_tmpBackgroundImageUrl,_tmpCopyrightImageUrl,_tmpType);
            } else {
                // No matching row gives null rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The same write as insert.
     */
    @Override
    public void save(final OrderDataEntity order) {
        insert(order);
    }
}
