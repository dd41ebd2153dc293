/*
 * Holds one geocoding result: nullable status, formatted address and location type strings, plus
 * latitude and longitude as doubles.
 */
package co.velririx.albus.china.data.database.model

data class GeocodeState(var id: Int, var status: String?, var formattedAddress: String?, var locationType: String?, var lat: Double, var lng: Double) {
    companion object {
        const val ROOFTOP = "ROOFTOP"
    }
}
