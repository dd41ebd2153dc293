/*
 * Marks a province as COMPATIBLE or INCOMPATIBLE; Province uses COMPATIBLE by default.
 */
package co.velririx.albus.china.domain.model.address

enum class ProvinceType {
    COMPATIBLE, INCOMPATIBLE
}
