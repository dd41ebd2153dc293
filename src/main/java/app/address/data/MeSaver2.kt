/*
 * Holds an ApiService and declares a Converter from Me to Unit.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.Me

class MeSaver2(val api: ApiService) : Converter<Me, Unit>
