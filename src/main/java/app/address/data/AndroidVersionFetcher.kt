/*
 * Holds the ApiService as upstream, typed to produce an AndroidVersion from Unit.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.AndroidVersion

class AndroidVersionFetcher(val upstream: ApiService) : Converter<Unit, AndroidVersion>
