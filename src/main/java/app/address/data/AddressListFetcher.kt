/*
 * Holds ApiEndpoints as repository, typed to produce a list of AddressListItem from Unit.
 */
package app.address.data

import app.albus.domain.repository.ApiEndpoints
import co.velririx.albus.china.domain.model.address.AddressListItem

class AddressListFetcher(
    val repository: ApiEndpoints,
) : Converter<Unit, List<AddressListItem>> {
}
