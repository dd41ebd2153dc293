/*
 * Only deleteAll is declared; no reads or inserts go through this interface.
 */
package app.data.dao

/** Data access for the GoodsProposal table. */
interface GoodsProposalDao {
    fun deleteAll()
}
