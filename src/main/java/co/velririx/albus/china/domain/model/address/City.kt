/*
 * Represents a serializable city with an id, a name and its districts, and uses the name as its
 * list label.
 */
package co.velririx.albus.china.domain.model.address

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * cityType is a mutable var with no SerializedName, and it starts as NORMAL when the constructor
 * builds the city.
 */
data class City constructor(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("districts")
    val districts: List<District>?,
    var cityType: CityType = CityType.NORMAL
) : AddressListItem, Serializable {
    override val label: String?
        get() = name
}
