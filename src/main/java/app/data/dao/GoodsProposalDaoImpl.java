package app.data.dao;

import co.velririx.albus.china.data.database.model.GoodsProposal;

import j.v.b;
import j.v.c;
import j.v.i_2;
import j.v.o_2;
import j.x.a.f;

/**
 * Data access for the GoodsProposal table. Only the delete-all statement is kept in a field.
 */
public final class GoodsProposalDaoImpl implements GoodsProposalDao {
  public final i_2 __db;

  /**
   * Built once in the constructor and reused. Its SQL has no filter, so running it removes every
   * proposal row, not one by id.
   */
  public final o_2 __preparedStmtOfDeleteAll;

  public GoodsProposalDaoImpl(final i_2 __db) {
    this.__db = __db;
    // the insertion and deletion adapters are created but not kept
    new c<GoodsProposal>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `GoodsProposal` (`id`,`subCategoryId`,`itemSupplyId`,`title`,`color`,`descriptionUrl`,`thumbnailUrl`,`regularPrice`,`salePrice`,`carriage`,`colorChip`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(f stmt, GoodsProposal value) {
        stmt.a(1, value.getId());
        stmt.a(2, value.getSubCategoryId());
        stmt.a(3, value.getItemSupplyId());
        if (value.getTitle() == null) {
          stmt.b(4);
        } else {
          stmt.a(4, value.getTitle());
        }
        if (value.getColor() == null) {
          stmt.b(5);
        } else {
          stmt.a(5, value.getColor());
        }
        if (value.getDescriptionUrl() == null) {
          stmt.b(6);
        } else {
          stmt.a(6, value.getDescriptionUrl());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.b(7);
        } else {
          stmt.a(7, value.getThumbnailUrl());
        }
        stmt.a(8, value.getRegularPrice());
        stmt.a(9, value.getSalePrice());
        stmt.a(10, value.getCarriage());
        if (value.getColorChip() == null) {
          stmt.b(11);
        } else {
          stmt.a(11, value.getColorChip());
        }
      }
    };
    new b<GoodsProposal>(__db) {
      @Override
      public String c() {
        return "DELETE FROM `GoodsProposal` WHERE `id` = ?";
      }

      @Override
      public void a(f stmt, GoodsProposal value) {
        stmt.a(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new o_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM GoodsProposal";
        return _query;
      }
    };
  }
}
