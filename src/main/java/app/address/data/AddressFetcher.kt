/*
 * Holds the ApiService as upstream, typed to produce an Address from Unit.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.Address

class AddressFetcher(val upstream: ApiService) : Converter<Unit, Address>
