/*
 * Declares insert, deleteAll, and two nullable single-row lookups: getFirst, and one by a Long
 * timestamp.
 */
package app.data.dao

import co.velririx.albus.china.data.model.ImageSelectDataEntity

/** Data access for the ImageSelectData table. */
interface ImageSelectDao {
    fun insert(data: ImageSelectDataEntity)
    fun getFirst(): ImageSelectDataEntity?
    fun deleteAll()
    fun getByMonthFirstDate(timestamp: Long): ImageSelectDataEntity?
}
