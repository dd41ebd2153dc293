/*
 * Turns a ShareEvent into a ShareEventEntity that carries only its shareMethod; it converts in
 * that direction only.
 */
package app.mapper

import co.velririx.albus.china.data.model.ShareEventEntity
import co.velririx.albus.china.domain.model.ShareEvent

class ShareEventMapper() : EntityMapper<ShareEventEntity, ShareEvent>
{

    fun toEntity(model: ShareEvent): ShareEventEntity
    {
        return ShareEventEntity(
            shareMethod = model.shareMethod
        )
    }
}
