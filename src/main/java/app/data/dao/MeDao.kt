/*
 * getMe has a nullable result; insertMe and deleteAll return nothing.
 */
package app.data.dao

import co.velririx.albus.china.data.model.MeEntity

/** Data access for the Me table. */
interface MeDao {
    fun deleteAll()
    fun getMe(): MeEntity?
    fun insertMe(value: MeEntity)
}
