/*
 * Represents a serializable district by id and name, and uses the name as its list label.
 */
package co.velririx.albus.china.domain.model.address

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class District(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String?
) : AddressListItem, Serializable {

    override val label: String?
        get() = name
}
