/*
 * Holds an ApiService and declares a Converter from Top to Unit.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.Top

class TopSaver(val api: ApiService) : Converter<Top, Unit>
