/*
 * Holds an ApiService and declares a Converter from Unit to Top.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.Top

class TopLoader(val api: ApiService) : Converter<Unit, Top>
