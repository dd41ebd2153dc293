/*
 * Marks a city as FAMOUS_CITY or NORMAL; City uses NORMAL by default.
 */
package co.velririx.albus.china.domain.model.address

enum class CityType {
    FAMOUS_CITY, NORMAL
}
