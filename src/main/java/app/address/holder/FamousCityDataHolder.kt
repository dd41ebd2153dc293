/*
 * Represents a city picked on its own, with an optional district, as an AddressSelection. The
 * address getter builds a new Address on every read, so a later change to the mutable district
 * shows up the next time it is read.
 */
package app.address.holder

import co.velririx.albus.china.domain.model.Address
import co.velririx.albus.china.domain.model.address.City
import co.velririx.albus.china.domain.model.address.District

data class FamousCityDataHolder(
        val city: City,
        var district: District?
) : AddressSelection {

    override fun getDisplayName(): String {
        return city.name + district?.name
    }

    /**
     * province and city both get city.name; a missing district becomes "".
     */
    override val address: Address
        get() {
            val name = city.name
            val cityName = city.name
            val districtName = district?.name ?: ""
            return Address(
                    province = name,
                    city = cityName,
                    district = districtName,
                    detail = "",
                    phoneNumber = "",
                    consignee = "")
        }
}
