/*
 * Heading row for address lists, whose label is its nullable title text.
 */
package co.velririx.albus.china.domain.model.address

data class TitleListItem(val title: String?) : AddressListItem {
    override val label: String?
        get() = title
}
