/*
 * Represents a serializable province with an id, a name and its cities, and uses the name as its
 * label.
 */
package co.velririx.albus.china.domain.model.address

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * provinceType is a mutable var with no SerializedName, and it starts as COMPATIBLE when the
 * constructor builds the province.
 */
data class Province constructor(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("cities")
    val cities: List<City>?,
    var provinceType: ProvinceType = ProvinceType.COMPATIBLE
) : AddressListItem, Serializable {
    override val label: String?
        get() = name
}
