/*
 * Keeps rows of ShopItemCartData identified by productTypeKey, each with a product name, a type
 * name, a BigDecimal price, a count and a thumbnail URL. The price is turned into text by the
 * converter field when rows are bound and parsed back when getAll builds entities. getTotalCount
 * adds up the count column, while count returns the number of rows. deleteByKey and deleteAll run
 * prepared DELETE statements inside transactions. findAll and deleteWithKey call getAll and
 * deleteByKey.
 */
package app.data.dao;

import android.database.Cursor;

import app.data.converter.DecimalConverter;
import co.velririx.albus.china.data.model.store.cart.ShopItemCartDataEntity;

import java.util.ArrayList;
import java.util.List;

public final class ShopItemCartDaoImpl implements ShopItemCartDao {
  /**
   * priceConverter turns BigDecimal prices into text for the price column and back again in
   * getAll; the two methods must round-trip, or stored prices change when they are read.
   */
  public final DecimalConverter priceConverter = new DecimalConverter();

  public final androidx.room.RoomDatabase db;

  public final androidx.room.EntityInsertionAdapter<ShopItemCartDataEntity> insertionAdapter;

  /**
   * The shared DELETE statements are compiled once per DAO and lent out through acquire and
   * release in the delete methods.
   */
  public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShopItemCartDaoImpl(androidx.room.RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<ShopItemCartDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders are bound by position; OR REPLACE makes a row that clashes on a
        // primary or unique key overwrite the existing row instead of failing.
        return "INSERT OR REPLACE INTO `ShopItemCartData` (`productTypeKey`,`productName`,`productTypeName`,`price`,`count`,`thumbnailURL`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ShopItemCartDataEntity value) {
        if (value.getProductTypeKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductTypeKey());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductName());
        }
        if (value.getProductTypeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductTypeName());
        }
        // Price is stored as the converter's text rather than as a floating-point number, so its
        // digits stay as the converter writes them; a null result becomes SQL NULL.
        final String _tmp =  priceConverter.formatDecimal(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getCount());
        if (value.getThumbnailURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThumbnailURL());
        }
      }
    };
    new androidx.room.EntityDeletionOrUpdateAdapter<ShopItemCartDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ShopItemCartData` SET `productTypeKey` = ?,`productName` = ?,`productTypeName` = ?,`price` = ?,`count` = ?,`thumbnailURL` = ? WHERE `productTypeKey` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ShopItemCartDataEntity value) {
        if (value.getProductTypeKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductTypeKey());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductName());
        }
        if (value.getProductTypeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductTypeName());
        }
        final String _tmp =  priceConverter.formatDecimal(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getCount());
        if (value.getThumbnailURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThumbnailURL());
        }
        if (value.getProductTypeKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductTypeKey());
        }
      }
    };
    this.__preparedStmtOfDeleteByKey = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShopItemCartData WHERE productTypeKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShopItemCartData";
        return _query;
      }
    };
  }

  @Override
  public List<ShopItemCartDataEntity> getAll() {
    // Rows come back ordered by productTypeKey rather than by insertion order.
    final String _sql = "SELECT * FROM ShopItemCartData ORDER BY productTypeKey";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfProductTypeKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeKey");
      final int _cursorIndexOfProductName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfProductTypeName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeName");
      final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfThumbnailURL = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailURL");
      // The list is pre-sized from the cursor's row count; an empty table yields an empty list,
      // never null.
      final List<ShopItemCartDataEntity> _result = new ArrayList<ShopItemCartDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShopItemCartDataEntity _item;
        final String _tmpProductTypeKey;
        _tmpProductTypeKey = _cursor.getString(_cursorIndexOfProductTypeKey);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        final String _tmpProductTypeName;
        _tmpProductTypeName = _cursor.getString(_cursorIndexOfProductTypeName);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        // parseDecimal receives exactly the text that formatDecimal wrote when the row was bound.
        final java.math.BigDecimal _tmpPrice_1 =  priceConverter.parseDecimal(_tmpPrice);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final String _tmpThumbnailURL;
        _tmpThumbnailURL = _cursor.getString(_cursorIndexOfThumbnailURL);
        // Constructor argument order mirrors the column order of the insert statement.
        _item = new ShopItemCartDataEntity(_tmpProductTypeKey,_tmpProductName,_tmpProductTypeName,_tmpPrice_1,_tmpCount,_tmpThumbnailURL);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getTotalCount() {
    // Adds up the count column over all rows, so rows with counts 2 and 3 give 5.
    final String _sql = "SELECT SUM(count) FROM ShopItemCartData";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY returns one row even for an empty table, so moveToFirst
      // succeeds there too; the 0 branch only covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByKey(final String key) {
    db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    // In SQL, productTypeKey = NULL is never true, so a null key binds NULL and deletes no rows
    // instead of throwing.
    if (key == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, key);
    }
    // Binding happens before the transaction starts; the delete commits only if
    // executeUpdateDelete returns, and otherwise endTransaction rolls it back.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Released in finally, so the next deleteByKey can reuse the compiled statement even after a
      // failure.
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // Removes every row, after which getAll returns an empty list and count returns 0.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * The number of rows, one per product type, whatever each row's count. Two rows with count 3
   * each give 2, where getTotalCount gives 6.
   */
  @Override
  public int count() {
    final String _sql = "SELECT count(*) FROM ShopItemCartData";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
    try {
      // count(*) yields one row even on an empty table, holding 0; the fallback only covers a
      // cursor with no rows.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShopItemCartDataEntity> findAll() {
    // Runs the same query as getAll and returns the same result, including the productTypeKey
    // ordering.
    return getAll();
  }

  @Override
  public void deleteWithKey(final String key) {
    // Behaves exactly like deleteByKey, including deleting nothing for a null key.
    deleteByKey(key);
  }
}
