/*
 * getIdsByRead returns ids as Array<Int?>; deleteAll is also declared.
 */
package app.data.dao

import co.velririx.albus.china.data.database.model.Notice

/** Data access for the Notice table. */
interface NoticeDao {
    fun getIdsByRead(isRead: Boolean): Array<Int?>
    fun deleteAll()
}
