/*
 * Use case typed Unit to ServiceStatus, built from an ApiService.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.ServiceStatus

class GetServiceStatus (
    repository: ApiService
) : UseCase<Unit, ServiceStatus>
