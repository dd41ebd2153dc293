/*
 * getTop may return null; insert takes a TopEntity; deleteAll is also declared.
 */
package app.data.dao

import co.velririx.albus.china.data.model.TopEntity

/** Data access for the Top table. */
interface TopDao {
    fun deleteAll()
    fun getTop(): TopEntity?
    fun insert(value: TopEntity)
}
