/*
 * Copies the single share-campaign discount deadline between CampaignsEntity and Campaigns in both
 * directions. MeMapper calls both methods for the nested campaigns object, and only when that
 * object is non-null.
 */
package app.mapper

import co.velririx.albus.china.data.model.CampaignsEntity
import co.velririx.albus.china.domain.model.Campaigns

class CampaignsMapper : EntityMapper<CampaignsEntity, Campaigns> {

    fun toDomain(campaigns: CampaignsEntity): Campaigns {
        return Campaigns(
            shareCampaignDiscountDeadline = campaigns.shareCampaignDiscountDeadline
        )
    }

    fun toEntity(domain: Campaigns): CampaignsEntity {
        return CampaignsEntity(
            shareCampaignDiscountDeadline = domain.shareCampaignDiscountDeadline
        )
    }
}
