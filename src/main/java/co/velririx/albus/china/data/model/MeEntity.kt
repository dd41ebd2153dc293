/*
 * Every field has a default, so the class can be built with no arguments; viaInvitationCode, the
 * trial deadline and campaigns are the only nullable fields.
 */
package co.velririx.albus.china.data.model

import java.util.Date

data class MeEntity(
    val id: String = "",
    val phoneNumber: String = "",
    val freePrints: Int = 0,
    val invitationCode: String = "",
    val viaInvitationCode: String? = null,
    val hasUnreadNotification: Boolean = false,
    val firstFreePastOrderTrialDeadline: Date? = null,
    val defaultWhiteBorder: Boolean = false,
    val campaigns: CampaignsEntity? = null,
)
