package app.data.dao;

import android.database.Cursor;

import app.data.converter.DecimalConverter;
import co.velririx.albus.china.data.model.store.cart.ShopItemCartDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for cart rows in ShopItemCartData, identified by productTypeKey. getAll lists them in key
 * order and getTotalCount adds up their counts. Rows are removed one key at a time or all at once.
 */
public final class ShopItemCartDaoImpl implements ShopItemCartDao {
  public final DecimalConverter priceConverter = new DecimalConverter();

  public final j.v.i_2 __db;

  public final j.v.c<ShopItemCartDataEntity> __insertionAdapterOfShopItemCartDataEntity;

  public final j.v.o_2 __preparedStmtOfDeleteByKey;

  public final j.v.o_2 __preparedStmtOfDeleteAll;

  public ShopItemCartDaoImpl(j.v.i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfShopItemCartDataEntity = new j.v.c<ShopItemCartDataEntity>(__db) {
      @Override
      public String c() {
        // With OR REPLACE, a row that clashes with an existing one on a unique column replaces it
        // instead of aborting the insert.
        return "INSERT OR REPLACE INTO `ShopItemCartData` (`productTypeKey`,`productName`,`productTypeName`,`price`,`count`,`thumbnailURL`) VALUES (?,?,?,?,?,?)";
      }

      // Placeholders are numbered from 1 in the same order as the column list above. Each nullable
      // field takes its own branch when null, so both lists must stay in step.
      @Override
      public void a(j.x.a.f stmt, ShopItemCartDataEntity value) {
        if (value.getProductTypeKey() == null) {
          stmt.b(1);
        } else {
          stmt.a(1, value.getProductTypeKey());
        }
        if (value.getProductName() == null) {
          stmt.b(2);
        } else {
          stmt.a(2, value.getProductName());
        }
        if (value.getProductTypeName() == null) {
          stmt.b(3);
        } else {
          stmt.a(3, value.getProductTypeName());
        }
        // Price is stored as the converter's String form of the BigDecimal, and getAll turns it
        // back with parseDecimal. A null from the converter takes the other branch.
        final String _tmp =  priceConverter.formatDecimal(value.getPrice());
        if (_tmp == null) {
          stmt.b(4);
        } else {
          stmt.a(4, _tmp);
        }
        stmt.a(5, value.getCount());
        if (value.getThumbnailURL() == null) {
          stmt.b(6);
        } else {
          stmt.a(6, value.getThumbnailURL());
        }
      }
    };
    new j.v.b<ShopItemCartDataEntity>(__db) {
      @Override
      public String c() {
        return "UPDATE OR ABORT `ShopItemCartData` SET `productTypeKey` = ?,`productName` = ?,`productTypeName` = ?,`price` = ?,`count` = ?,`thumbnailURL` = ? WHERE `productTypeKey` = ?";
      }

      @Override
      public void a(j.x.a.f stmt, ShopItemCartDataEntity value) {
        if (value.getProductTypeKey() == null) {
          stmt.b(1);
        } else {
          stmt.a(1, value.getProductTypeKey());
        }
        if (value.getProductName() == null) {
          stmt.b(2);
        } else {
          stmt.a(2, value.getProductName());
        }
        if (value.getProductTypeName() == null) {
          stmt.b(3);
        } else {
          stmt.a(3, value.getProductTypeName());
        }
        final String _tmp =  priceConverter.formatDecimal(value.getPrice());
        if (_tmp == null) {
          stmt.b(4);
        } else {
          stmt.a(4, _tmp);
        }
        stmt.a(5, value.getCount());
        if (value.getThumbnailURL() == null) {
          stmt.b(6);
        } else {
          stmt.a(6, value.getThumbnailURL());
        }
        if (value.getProductTypeKey() == null) {
          stmt.b(7);
        } else {
          stmt.a(7, value.getProductTypeKey());
        }
      }
    };
    this.__preparedStmtOfDeleteByKey = new j.v.o_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM ShopItemCartData WHERE productTypeKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new j.v.o_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM ShopItemCartData";
        return _query;
      }
    };
  }

  @Override
  public List<ShopItemCartDataEntity> getAll() {
    // Rows come back sorted by productTypeKey, compared as strings by the database.
    final String _sql = "SELECT * FROM ShopItemCartData ORDER BY productTypeKey";
    final j.v.k_2 _statement = j.v.k_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = j.v.r.b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProductTypeKey = j.b.k.q_2.b(_cursor, "productTypeKey");
      final int _cursorIndexOfProductName = j.b.k.q_2.b(_cursor, "productName");
      final int _cursorIndexOfProductTypeName = j.b.k.q_2.b(_cursor, "productTypeName");
      final int _cursorIndexOfPrice = j.b.k.q_2.b(_cursor, "price");
      final int _cursorIndexOfCount = j.b.k.q_2.b(_cursor, "count");
      final int _cursorIndexOfThumbnailURL = j.b.k.q_2.b(_cursor, "thumbnailURL");
      // Sized to the cursor's row count so adding every row never has to grow the list.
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
        final java.math.BigDecimal _tmpPrice_1 =  priceConverter.parseDecimal(_tmpPrice);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final String _tmpThumbnailURL;
        _tmpThumbnailURL = _cursor.getString(_cursorIndexOfThumbnailURL);
        _item = new ShopItemCartDataEntity(_tmpProductTypeKey,_tmpProductName,_tmpProductTypeName,_tmpPrice_1,_tmpCount,_tmpThumbnailURL);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public int getTotalCount() {
    // SUM(count) over an empty table still yields one row, holding NULL, so the moveToFirst branch
    // is taken even for an empty cart. For example, counts 2 and 3 give 5.
    final String _sql = "SELECT SUM(count) FROM ShopItemCartData";
    final j.v.k_2 _statement = j.v.k_2.a(_sql, 0);
    __db.b();
    final Cursor _cursor = j.v.r.b.a(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public void deleteByKey(final String key) {
    __db.b();
    final j.x.a.f _stmt = __preparedStmtOfDeleteByKey.a();
    // A null key makes the condition "productTypeKey = NULL", which SQL never treats as true, so
    // no row is deleted.
    if (key == null) {
      _stmt.b(1);
    } else {
      _stmt.a(1, key);
    }
    __db.c();
    // The finally block runs both trailing calls even if the delete throws.
    try {
      _stmt.a();
      __db.m();
    } finally {
      __db.e();
      __preparedStmtOfDeleteByKey.a(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    final j.x.a.f _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    try {
      _stmt.a();
      __db.m();
    } finally {
      __db.e();
      __preparedStmtOfDeleteAll.a(_stmt);
    }
  }
}
