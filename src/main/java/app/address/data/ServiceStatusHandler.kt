/*
 * Clears the cache held by the checker's upstream, then sends the new service status through the
 * saver's ApiService.
 */
package app.address.data

import co.velririx.albus.china.domain.model.ServiceStatus

class ServiceStatusHandler(
    private val checker: RefreshStep,
    private val next: ServiceStatusSaver,
) : Converter<ServiceStatus, Unit> {
    override suspend fun invoke(status: ServiceStatus) {
        checker.upstream.clearCache()
        next.api.updateServiceStatus(status)
    }
}
