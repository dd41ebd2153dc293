/*
 * Holds an ApiService and declares itself a Converter from Unit to Address.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.Address

class AddressLoader(val api: ApiService) : Converter<Unit, Address>
