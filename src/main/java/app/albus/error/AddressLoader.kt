/*
 * Loads the bundled addresses.json asset with Gson and tags each parsed city and province with a
 * type. It then returns a single flat list in which a TitleListItem header precedes each of three
 * sections.
 */
package app.albus.error

import android.content.Context
import co.velririx.albus.china.domain.model.address.AddressData
import co.velririx.albus.china.domain.model.address.AddressListItem
import co.velririx.albus.china.domain.model.address.CityType
import co.velririx.albus.china.domain.model.address.ProvinceType
import co.velririx.albus.china.domain.model.address.TitleListItem
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.IOException
import java.io.InputStreamReader

class AddressLoader(private val context: Context) {

    /**
     * Reads the bundled address list from assets and flattens it into titled sections.
     */
    @Throws(IOException::class)
    fun loadAddresses(): List<AddressListItem> {
        val jsonReader = JsonReader(InputStreamReader(context.assets.open("addresses.json")))
        // Throws IOException, declared above, when the asset cannot be opened.
        val data = Gson().fromJson<AddressData>(jsonReader, AddressData::class.java)
        // These types are assigned after parsing and overwrite whatever Gson set for these fields.
        data.famousCities.orEmpty().forEach { it.cityType = CityType.FAMOUS_CITY }
        data.compatibleProvinces.orEmpty().forEach {
            it.provinceType = ProvinceType.COMPATIBLE
            // Only cities inside compatible provinces are set to NORMAL; cities of incompatible
            // provinces keep their parsed value.
            it.cities.orEmpty().forEach { it.cityType = CityType.NORMAL }
        }
        data.notCompatibleProvinces.orEmpty().forEach {
            it.provinceType = ProvinceType.INCOMPATIBLE
        }
        val famousCities = TitleListItem(data.famousCitiesTitle)
        val compatibleProvinces = TitleListItem(data.compatibleProvincesTitle)
        val notCompatibleProvinces = TitleListItem(data.notCompatibleProvincesTitle)
        // The fixed order is header, famous cities, header, compatible provinces, header,
        // incompatible provinces. A null section still adds its header, so 2 famous cities, 3
        // compatible provinces and no incompatible list give 3 + 2 + 3 = 8 items.
        val addressList = mutableListOf<AddressListItem>().apply {
            add(famousCities)
            addAll(data.famousCities.orEmpty())
            add(compatibleProvinces)
            addAll(data.compatibleProvinces.orEmpty())
            add(notCompatibleProvinces)
            addAll(data.notCompatibleProvinces.orEmpty())
        }
        return addressList
    }
}
