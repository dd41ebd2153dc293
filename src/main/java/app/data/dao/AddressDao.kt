/*
 * Declares clearing stored addresses and reading one, which is null when none is stored.
 */
package app.data.dao

import co.velririx.albus.china.data.model.AddressEntity

/** Data access for the Address table. */
interface AddressDao {
    fun deleteAll()
    fun getAddress(): AddressEntity?
}
