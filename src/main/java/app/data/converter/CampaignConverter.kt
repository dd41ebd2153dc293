/*
 * Converts a CampaignsEntity to and from a JSON string, building a new Gson instance on each call.
 * A null input returns null and never reaches Gson.
 */
package app.data.converter

import co.velririx.albus.china.data.model.CampaignsEntity

import com.google.gson.Gson

class CampaignConverter {
    fun parseCampaign(campaign: String?): CampaignsEntity? {
        return campaign?.let { Gson().fromJson(campaign, CampaignsEntity::class.java) }
    }

    fun serializeCampaign(campaign: CampaignsEntity?): String? {
        return campaign?.let { Gson().toJson(it, CampaignsEntity::class.java) }
    }
}
