/*
 * Holds a user's profile, free print count, flags, trial deadline and campaigns.
 */
package co.velririx.albus.china.domain.model

import java.util.Date

data class Me(
    val id: String? = "",
    val phoneNumber: String? = "",
    val freePrints: Int = 0,
    val invitationCode: String?,
    val viaInvitationCode: String? = null,
    val hasUnreadNotification: Boolean = false,
    val firstFreePastOrderTrialDeadline: Date? = null,
    val defaultWhiteBorder: Boolean = false,
    val campaigns: Campaigns? = null
)
