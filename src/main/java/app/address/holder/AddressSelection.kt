/*
 * Contract for a picked region: implementers build an Address, and the default getters read its
 * province, city and district.
 */
package app.address.holder

import co.velririx.albus.china.domain.model.Address
import java.io.Serializable

interface AddressSelection : Serializable {
    val address: Address
    fun getDisplayName(): String

    fun getProvinceName(): String? = address.province

    fun getCityName(): String? = address.city

    fun getDistrictName(): String? = address.district
}
