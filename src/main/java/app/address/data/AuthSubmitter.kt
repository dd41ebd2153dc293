/*
 * Holds the ApiService as upstream, typed to take an AuthInput and return Unit.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.AuthInput

class AuthSubmitter(val upstream: ApiService) : Converter<AuthInput, Unit>
