/*
 * Holds an ApiService and declares a Converter from Unit to Me.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.Me

class MeLoader(val api: ApiService) : Converter<Unit, Me>
