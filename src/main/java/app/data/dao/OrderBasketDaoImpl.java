/*
 * Writes OrderBasket rows through a stored insertion adapter. Each refreshOrderBasket() call wraps
 * its single insert in a Room transaction that commits only when the insert returns normally.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.velririx.albus.china.data.database.model.OrderBasket;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderBasketDaoImpl implements OrderBasketDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<OrderBasket> __insertionAdapterOfOrderBasket;

  public OrderBasketDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfOrderBasket = new EntityInsertionAdapter<OrderBasket>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row whose key conflicts. nullif turns an id of 0 into
        // NULL, so a basket built with id 0 is never stored under id 0.
        return "INSERT OR REPLACE INTO `OrderBasket` (`id`,`basketId`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement _stmt, OrderBasket value2) {
        _stmt.bindLong(1, value2.getId());
        // A null basketId is bound as SQL NULL, because bindString cannot take null.
        if (value2.getBasketId() == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, value2.getBasketId());
        }
      }
    };
  }

  @Override
  public void refreshOrderBasket(OrderBasket basket) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Inserts one row. If it throws, setTransactionSuccessful() is skipped and endTransaction()
      // rolls the insert back.
      __insertionAdapterOfOrderBasket.insert(basket);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
