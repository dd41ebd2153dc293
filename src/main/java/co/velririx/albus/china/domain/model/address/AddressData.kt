/*
 * Describes the payload for an address picker as three titled groups, mapped by Gson: famous
 * cities, compatible provinces and provinces that are not compatible, with each nullable title
 * paired with its own nullable list.
 */
package co.velririx.albus.china.domain.model.address

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key equals its property name, so renaming a property leaves the JSON key
 * unchanged.
 */
data class AddressData(
    @SerializedName("famousCitiesTitle")
    val famousCitiesTitle: String?,
    @SerializedName("compatibleProvincesTitle")
    val compatibleProvincesTitle: String?,
    @SerializedName("notCompatibleProvincesTitle")
    val notCompatibleProvincesTitle: String?,
    @SerializedName("famousCities")
    val famousCities: List<City>?,
    @SerializedName("compatibleProvinces")
    val compatibleProvinces: List<Province>?,
    @SerializedName("notCompatibleProvinces")
    val notCompatibleProvinces: List<Province>?
)
