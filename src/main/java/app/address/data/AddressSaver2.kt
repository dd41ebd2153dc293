/*
 * Holds ApiEndpoints as store and declares a Converter from Address to Unit.
 */
package app.address.data

import app.albus.domain.repository.ApiEndpoints
import co.velririx.albus.china.domain.model.Address

class AddressSaver2(
    val store: ApiEndpoints,
) : Converter<Address, Unit>
