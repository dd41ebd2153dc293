/*
 * Holds an ApiService and declares a Converter from Unit to ServiceStatus.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.ServiceStatus

class ServiceStatusLoader(val api: ApiService) : Converter<Unit, ServiceStatus>
