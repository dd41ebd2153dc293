/*
 * Clears the GoodsProposal table. The constructor compiles a shared DELETE statement once into
 * __preparedStmtOfDeleteAll. deleteAll borrows it, runs it in a transaction on __db and returns
 * it, so calls reuse one compiled statement rather than preparing SQL each time.
 */
package app.data.dao;

import co.velririx.albus.china.data.database.model.GoodsProposal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GoodsProposalDaoImpl implements GoodsProposalDao {
  /**
   * Database the shared statement is built on. deleteAll begins, marks and ends its transaction
   * here.
   */
  public final RoomDatabase __db;

  /**
   * Cached DELETE with no parameters. Acquire and release must pair so the statement can be lent
   * again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GoodsProposalDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // the insertion and deletion adapters are created but not kept
    new EntityInsertionAdapter<GoodsProposal>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GoodsProposal` (`id`,`subCategoryId`,`itemSupplyId`,`title`,`color`,`descriptionUrl`,`thumbnailUrl`,`regularPrice`,`salePrice`,`carriage`,`colorChip`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsProposal value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSubCategoryId());
        stmt.bindLong(3, value.getItemSupplyId());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColor());
        }
        if (value.getDescriptionUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescriptionUrl());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbnailUrl());
        }
        stmt.bindLong(8, value.getRegularPrice());
        stmt.bindLong(9, value.getSalePrice());
        stmt.bindLong(10, value.getCarriage());
        if (value.getColorChip() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getColorChip());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<GoodsProposal>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GoodsProposal` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsProposal value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GoodsProposal";
        return _query;
      }
    };
  }

  /**
   * Removes every GoodsProposal row in one transaction. The commit mark is set only if
   * executeUpdateDelete returns. If the delete throws, endTransaction rolls it back, the statement
   * is still released, and then the exception reaches the caller.
   */
  @Override
  public void deleteAll() {
    // Throws at once when called inside a suspending transaction, before anything is acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction before release, so the statement goes back only once the write is
      // finished or undone.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
