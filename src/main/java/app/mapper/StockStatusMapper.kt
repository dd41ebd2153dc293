/*
 * Copies status and statusLabel between StockStatusEntity and StockStatus. ProductTypeMapper and
 * RecommendAlbumMapper call it for their nested stock status, and only when that value is
 * non-null.
 */
package app.mapper

import co.velririx.albus.china.data.model.StockStatusEntity
import co.velririx.albus.china.domain.model.StockStatus

class StockStatusMapper(): EntityMapper<StockStatusEntity, StockStatus>
{
    fun toDomain(entity: StockStatusEntity): StockStatus
    {
        return StockStatus(
            status = entity.status,
            statusLabel = entity.statusLabel
        )
    }

    fun toEntity(status: StockStatus): StockStatusEntity
    {
        return StockStatusEntity(
            status = status.status,
            statusLabel = status.statusLabel
        )
    }
}
