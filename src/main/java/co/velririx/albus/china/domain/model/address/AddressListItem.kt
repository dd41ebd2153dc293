/*
 * Common contract for address list rows, so that each row can give a nullable label to display.
 */
package co.velririx.albus.china.domain.model.address

interface AddressListItem {

    val label: String?
}
