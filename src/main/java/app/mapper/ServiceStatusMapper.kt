/*
 * Copies the twelve service status fields one to one between ServiceStatusEntity and
 * ServiceStatus, with no defaults and no null handling, so each field needs compatible types and
 * nullability on both sides. DatabaseDataSource uses it to read and store the cached status.
 */
package app.mapper

import co.velririx.albus.china.data.model.ServiceStatusEntity
import co.velririx.albus.china.domain.model.ServiceStatus

class ServiceStatusMapper() : EntityMapper<ServiceStatusEntity, ServiceStatus>
{
    /**
     * getServiceStatus calls this only after the DAO has returned a row.
     */
    fun toDomain(entity: ServiceStatusEntity): ServiceStatus
    {
        return ServiceStatus(
            id = entity.id,
            code = entity.code,
            defaultFreePrints = entity.defaultFreePrints,
            shippingFee = entity.shippingFee,
            message = entity.message,
            photoPrice = entity.photoPrice,
            canUseMap = entity.canUseMap,
            minimumMajorVersion = entity.minimumMajorVersion,
            minimumMinorVersion = entity.minimumMinorVersion,
            timestamp = entity.timestamp,
            supportStatus = entity.supportStatus,
            supportAlertLabel = entity.supportAlertLabel
        )
    }

    fun toEntity(status: ServiceStatus): ServiceStatusEntity
    {
        return ServiceStatusEntity(
            id = status.id,
            code = status.code,
            defaultFreePrints = status.defaultFreePrints,
            shippingFee = status.shippingFee,
            message = status.message,
            photoPrice = status.photoPrice,
            canUseMap = status.canUseMap,
            minimumMajorVersion = status.minimumMajorVersion,
            minimumMinorVersion = status.minimumMinorVersion,
            timestamp = status.timestamp,
            supportStatus = status.supportStatus,
            supportAlertLabel = status.supportAlertLabel
        )
    }
}
