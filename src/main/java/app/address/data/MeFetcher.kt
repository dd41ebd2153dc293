/*
 * Holds the ApiService as upstream, typed to produce a Me from Unit.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.Me

class MeFetcher(val upstream: ApiService) : Converter<Unit, Me>
