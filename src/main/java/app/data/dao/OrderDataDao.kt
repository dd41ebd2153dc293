/*
 * Declares insert and save, deleteAll, and nullable lookups by a Long dateMilli or by a nullable
 * String id.
 */
package app.data.dao

import co.velririx.albus.china.data.model.OrderDataEntity

/** Data access for the OrderData table. */
interface OrderDataDao {
    fun insert(order: OrderDataEntity)
    fun deleteAll()
    fun getByMonthFirstDate(dateMilli: Long): OrderDataEntity?
    fun getById(id: String?): OrderDataEntity?
    fun save(order: OrderDataEntity)
}
