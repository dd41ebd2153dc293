/*
 * Holds an ApiService and declares a Converter from ServiceStatus to Unit.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.ServiceStatus

class ServiceStatusSaver(
    val api: ApiService,
) : Converter<ServiceStatus, Unit>
