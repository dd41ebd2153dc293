package app.data.dao;

import android.database.Cursor;

import app.data.converter.DecimalConverter;

import co.velririx.albus.china.data.model.OrderDataEntity;

import java.math.BigDecimal;

/**
 * Maps OrderData rows to entities. Price travels as text through priceConverter in both
 * directions, and isWhiteBorder as 1 or 0.
 */
public final class OrderDataDaoImpl implements OrderDataDao {
    public final j.v.i_2 database;

    public final j.v.c<OrderDataEntity> insertionAdapter;

    public final j.v.o_2 deleteAllAdapter;

    public final j.v.o_2 deleteByMonthAdapter;

    /**
     * formatDecimal on write and parseDecimal on read must agree on the text format, or stored
     * prices will not come back as the same BigDecimal.
     */
    public final DecimalConverter priceConverter = new DecimalConverter();

    public OrderDataDaoImpl(final j.v.i_2 database) {
        this.database = database;
        this.insertionAdapter = new j.v.c<OrderDataEntity>(database) {
            @Override
            public String c() {
                // OR REPLACE overwrites a conflicting row instead of failing. Indexes 1 to 12
                // below follow this column order, so adding a column means renumbering every index
                // after it.
                return "INSERT OR REPLACE INTO `OrderData` (`monthFirstDate`,`id`,`createdAtTime`,`daysForDelivery`,`jacketImagePath`,`shareImagePath`,`price`,`isWhiteBorder`,`monthlyCardImageUrlFormat`,`backgroundImageUrl`,`copyrightImageUrl`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(j.x.a.f stmt, OrderDataEntity value) {
                // monthFirstDate, createdAtTime, daysForDelivery and type are written with no null
                // check.
                stmt.a(1, value.getMonthFirstDate());
                if (value.getId() == null) {
                    stmt.b(2);
                } else {
                    stmt.a(2, value.getId());
                }
                stmt.a(3, value.getCreatedAtTime());
                stmt.a(4, value.getDaysForDelivery());
                if (value.getJacketImagePath() == null) {
                    stmt.b(5);
                } else {
                    stmt.a(5, value.getJacketImagePath());
                }
                if (value.getShareImagePath() == null) {
                    stmt.b(6);
                } else {
                    stmt.a(6, value.getShareImagePath());
                }
                String _tmp;
                // Price is written as the converter's text. A null result takes the null branch
                // like the other nullable fields.
                _tmp = OrderDataDaoImpl.this.priceConverter.formatDecimal(value.getPrice());
                if (_tmp == null) {
                    stmt.b(7);
                } else {
                    stmt.a(7, _tmp);
                }
                final int _tmp_1;
                // The boolean goes in as 1 or 0; reads treat any nonzero value as true.
                _tmp_1 = (value.isWhiteBorder()) ? 1 : 0;
                stmt.a(8, _tmp_1);
                if (value.getMonthlyCardImageUrlFormat() == null) {
                    stmt.b(9);
                } else {
                    stmt.a(9, value.getMonthlyCardImageUrlFormat());
                }
                if (value.getBackgroundImageUrl() == null) {
                    stmt.b(10);
                } else {
                    stmt.a(10, value.getBackgroundImageUrl());
                }
                if (value.getCopyrightImageUrl() == null) {
                    stmt.b(11);
                } else {
                    stmt.a(11, value.getCopyrightImageUrl());
                }
                stmt.a(12, value.getType());
            }
        };
        new j.v.b<OrderDataEntity>(database) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `OrderData` SET `monthFirstDate` = ?,`id` = ?,`createdAtTime` = ?,`daysForDelivery` = ?,`jacketImagePath` = ?,`shareImagePath` = ?,`price` = ?,`isWhiteBorder` = ?,`monthlyCardImageUrlFormat` = ?,`backgroundImageUrl` = ?,`copyrightImageUrl` = ?,`type` = ? WHERE `monthFirstDate` = ?";
            }

            @Override
            public void a(j.x.a.f stmt, OrderDataEntity value) {
                stmt.a(1, value.getMonthFirstDate());
                if (value.getId() == null) {
                    stmt.b(2);
                } else {
                    stmt.a(2, value.getId());
                }
                stmt.a(3, value.getCreatedAtTime());
                stmt.a(4, value.getDaysForDelivery());
                if (value.getJacketImagePath() == null) {
                    stmt.b(5);
                } else {
                    stmt.a(5, value.getJacketImagePath());
                }
                if (value.getShareImagePath() == null) {
                    stmt.b(6);
                } else {
                    stmt.a(6, value.getShareImagePath());
                }
                String _tmp;
                _tmp = OrderDataDaoImpl.this.priceConverter.formatDecimal(value.getPrice());
                if (_tmp == null) {
                    stmt.b(7);
                } else {
                    stmt.a(7, _tmp);
                }
                final int _tmp_1;
                _tmp_1 = (value.isWhiteBorder()) ? 1 : 0;
                stmt.a(8, _tmp_1);
                if (value.getMonthlyCardImageUrlFormat() == null) {
                    stmt.b(9);
                } else {
                    stmt.a(9, value.getMonthlyCardImageUrlFormat());
                }
                if (value.getBackgroundImageUrl() == null) {
                    stmt.b(10);
                } else {
                    stmt.a(10, value.getBackgroundImageUrl());
                }
                if (value.getCopyrightImageUrl() == null) {
                    stmt.b(11);
                } else {
                    stmt.a(11, value.getCopyrightImageUrl());
                }
                stmt.a(12, value.getType());
                stmt.a(13, value.getMonthFirstDate());
            }
        };
        this.deleteAllAdapter = new j.v.o_2(database) {
            @Override
            public String c() {
                return "DELETE FROM OrderData";
            }
        };
        this.deleteByMonthAdapter = new j.v.o_2(database) {
            @Override
            public String c() {
                return "DELETE FROM OrderData WHERE monthFirstDate = ?";
            }
        };
    }

    @Override
    public void insert(final OrderDataEntity order) {
        this.database.b();
        this.database.c();
        try {
            // If the insert throws, m is skipped and e still runs in finally.
            this.insertionAdapter.a(order);
            this.database.m();
        } finally {
            this.database.e();
        }
    }

    @Override
    public void deleteAll() {
        this.database.b();
        // The statement is taken before the try, so it is handed back in finally whether or not it
        // ran.
        final j.x.a.f stmt = this.deleteAllAdapter.a();
        this.database.c();
        try {
            // Removes every order row in one statement.
            stmt.a();
            this.database.m();
        } finally {
            this.database.e();
            this.deleteAllAdapter.a(stmt);
        }
    }

    @Override
    public OrderDataEntity getByMonthFirstDate(final long dateMilli) {
        // One argument, the month key in milliseconds, matched exactly. Any other timestamp in the
        // same month finds nothing.
        final j.v.k_2 _statement = j.v.k_2.a("SELECT * FROM OrderData WHERE monthFirstDate = ?", 1);
        int _argIndex = 1;
        _statement.a(_argIndex, dateMilli);
        this.database.b();
        final Cursor _cursor = j.v.r.b.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfMonthFirstDate = j.b.k.q_2.b(_cursor, "monthFirstDate");
            final int _cursorIndexOfId = j.b.k.q_2.b(_cursor, "id");
            final int _cursorIndexOfCreatedAtTime = j.b.k.q_2.b(_cursor, "createdAtTime");
            final int _cursorIndexOfDaysForDelivery = j.b.k.q_2.b(_cursor, "daysForDelivery");
            final int _cursorIndexOfJacketImagePath = j.b.k.q_2.b(_cursor, "jacketImagePath");
            final int _cursorIndexOfShareImagePath = j.b.k.q_2.b(_cursor, "shareImagePath");
            final int _cursorIndexOfPrice = j.b.k.q_2.b(_cursor, "price");
            final int _cursorIndexOfIsWhiteBorder = j.b.k.q_2.b(_cursor, "isWhiteBorder");
            final int _cursorIndexOfMonthlyCardImageUrlFormat = j.b.k.q_2.b(_cursor, "monthlyCardImageUrlFormat");
            final int _cursorIndexOfBackgroundImageUrl = j.b.k.q_2.b(_cursor, "backgroundImageUrl");
            final int _cursorIndexOfCopyrightImageUrl = j.b.k.q_2.b(_cursor, "copyrightImageUrl");
            final int _cursorIndexOfType = j.b.k.q_2.b(_cursor, "type");
            final OrderDataEntity _result;
            // Only the first row is mapped; the result is null when nothing matches.
            if(_cursor.moveToFirst()) {
                final long _tmpMonthFirstDate;
                _tmpMonthFirstDate = _cursor.getLong(_cursorIndexOfMonthFirstDate);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final long _tmpCreatedAtTime;
                // A NULL in the primitive columns would read back as 0 through getLong and getInt.
                _tmpCreatedAtTime = _cursor.getLong(_cursorIndexOfCreatedAtTime);
                final int _tmpDaysForDelivery;
                _tmpDaysForDelivery = _cursor.getInt(_cursorIndexOfDaysForDelivery);
                final String _tmpJacketImagePath;
                _tmpJacketImagePath = _cursor.getString(_cursorIndexOfJacketImagePath);
                final String _tmpShareImagePath;
                _tmpShareImagePath = _cursor.getString(_cursorIndexOfShareImagePath);
                final String _tmp;
                // Price comes back as text and is turned into BigDecimal by the same converter
                // used on write.
                _tmp = _cursor.getString(_cursorIndexOfPrice);
                final BigDecimal _tmpPrice;
                _tmpPrice = this.priceConverter.parseDecimal(_tmp);
                final boolean _tmpIsWhiteBorder;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsWhiteBorder);
                // Any nonzero stored value counts as true.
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
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.b();
        }
    }

    @Override
    public OrderDataEntity getById(final String id) {
        // Same mapping as getByMonthFirstDate, keyed by the id text instead.
        final j.v.k_2 _statement = j.v.k_2.a("SELECT * FROM OrderData WHERE id = ?", 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.b(_argIndex);
        } else {
            _statement.a(_argIndex, id);
        }
        this.database.b();
        final Cursor _cursor = j.v.r.b.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfMonthFirstDate = j.b.k.q_2.b(_cursor, "monthFirstDate");
            final int _cursorIndexOfId = j.b.k.q_2.b(_cursor, "id");
            final int _cursorIndexOfCreatedAtTime = j.b.k.q_2.b(_cursor, "createdAtTime");
            final int _cursorIndexOfDaysForDelivery = j.b.k.q_2.b(_cursor, "daysForDelivery");
            final int _cursorIndexOfJacketImagePath = j.b.k.q_2.b(_cursor, "jacketImagePath");
            final int _cursorIndexOfShareImagePath = j.b.k.q_2.b(_cursor, "shareImagePath");
            final int _cursorIndexOfPrice = j.b.k.q_2.b(_cursor, "price");
            final int _cursorIndexOfIsWhiteBorder = j.b.k.q_2.b(_cursor, "isWhiteBorder");
            final int _cursorIndexOfMonthlyCardImageUrlFormat = j.b.k.q_2.b(_cursor, "monthlyCardImageUrlFormat");
            final int _cursorIndexOfBackgroundImageUrl = j.b.k.q_2.b(_cursor, "backgroundImageUrl");
            final int _cursorIndexOfCopyrightImageUrl = j.b.k.q_2.b(_cursor, "copyrightImageUrl");
            final int _cursorIndexOfType = j.b.k.q_2.b(_cursor, "type");
            final OrderDataEntity _result;
            // Only the first matching row is read; the result is null when no row has this id.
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
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and b runs on the statement even when mapping throws.
            _cursor.close();
            _statement.b();
        }
    }
}
