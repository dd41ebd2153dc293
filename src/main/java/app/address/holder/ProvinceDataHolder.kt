/*
 * Represents a province with an optional city and district as an AddressSelection. The mutable
 * city and district are read afresh whenever the name or the address is asked for.
 */
package app.address.holder

import co.velririx.albus.china.domain.model.Address
import co.velririx.albus.china.domain.model.address.City
import co.velririx.albus.china.domain.model.address.District
import co.velririx.albus.china.domain.model.address.Province

data class ProvinceDataHolder(
        val province: Province,
        var city: City?,
        var district: District?
) : AddressSelection {

    override fun getDisplayName(): String {
        // When the province and city names match, the city is left out so that name appears once.
        return if (province.name == city?.name) {
            province.name + district?.name
        } else {
            province.name + city?.name + district?.name
        }
    }

    /**
     * Rebuilt on each read; a null city or district becomes "".
     */
    override val address: Address
        get() = Address(
                province = province.name,
                city = city?.name ?: "",
                district = district?.name ?: "",
                detail = "",
                phoneNumber = "",
                consignee = ""
        )
}
