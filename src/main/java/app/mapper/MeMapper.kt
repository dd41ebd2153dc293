/*
 * Converts a Me profile between MeEntity and Me in both directions. The nested campaigns object
 * goes through a CampaignsMapper on each path, and an absent campaigns object stays null on each
 * path.
 */
package app.mapper

import co.velririx.albus.china.data.model.MeEntity
import co.velririx.albus.china.domain.model.Me

class MeMapper(
    private val campaignsMapper: CampaignsMapper = CampaignsMapper()
) : EntityMapper<MeEntity, Me> {

    fun toDomain(me: MeEntity): Me {
        return Me(
            id = me.id,
            phoneNumber = me.phoneNumber,
            freePrints = me.freePrints,
            invitationCode = me.invitationCode,
            viaInvitationCode = me.viaInvitationCode,
            hasUnreadNotification = me.hasUnreadNotification,
            firstFreePastOrderTrialDeadline = me.firstFreePastOrderTrialDeadline,
            defaultWhiteBorder = me.defaultWhiteBorder,
            campaigns = me.campaigns?.let { campaignsMapper.toDomain(it) }
        )
    }

    fun toEntity(domain: Me): MeEntity {
        return MeEntity(
            id = domain.id.orEmpty(),
            phoneNumber = domain.phoneNumber.orEmpty(),
            freePrints = domain.freePrints,
            invitationCode = domain.invitationCode.orEmpty(),
            viaInvitationCode = domain.viaInvitationCode,
            hasUnreadNotification = domain.hasUnreadNotification,
            firstFreePastOrderTrialDeadline = domain.firstFreePastOrderTrialDeadline,
            defaultWhiteBorder = domain.defaultWhiteBorder,
            campaigns = domain.campaigns?.let { campaignsMapper.toEntity(it) }
        )
    }
}
