/*
 * Builds a DeviceTokenEntity from a domain DeviceToken. A null token becomes an empty string, a
 * null platform becomes "Android", and enabled is copied as is.
 */
package app.mapper

import co.velririx.albus.china.data.model.DeviceTokenEntity
import co.velririx.albus.china.domain.model.DeviceToken

class DeviceTokenMapper : EntityMapper<DeviceTokenEntity, DeviceToken> {

    fun toEntity(domain: DeviceToken): DeviceTokenEntity {
        return DeviceTokenEntity(
            token = domain.token.orEmpty(),
            platform = domain.platform ?: "Android",
            enabled = domain.enabled
        )
    }
}
