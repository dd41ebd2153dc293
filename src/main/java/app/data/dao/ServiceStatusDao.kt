/*
 * getStatus has a nullable result; insertStatus and deleteAll return nothing.
 */
package app.data.dao

import co.velririx.albus.china.data.model.ServiceStatusEntity

/** Data access for the ServiceStatus table. */
interface ServiceStatusDao {
    fun getStatus(): ServiceStatusEntity?
    fun deleteAll()
    fun insertStatus(status: ServiceStatusEntity)
}
