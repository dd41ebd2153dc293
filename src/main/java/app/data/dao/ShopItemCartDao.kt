/*
 * Declares reads of every row (getAll, findAll), two deletes by a nullable key, deleteAll, and two
 * counts.
 */
package app.data.dao

import co.velririx.albus.china.data.model.store.cart.ShopItemCartDataEntity

/** Data access for the ShopItemCartData table. */
interface ShopItemCartDao {
    fun getAll(): List<ShopItemCartDataEntity>
    fun getTotalCount(): Int
    fun deleteByKey(key: String?)
    fun deleteAll()
    /** The number of rows; getTotalCount sums their counts. */
    fun count(): Int
    fun findAll(): List<ShopItemCartDataEntity>
    fun deleteWithKey(key: String?)
}
