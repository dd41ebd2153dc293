/*
 * Builds an InvitationEntity from a domain Invitation, turning a null invitation code into an
 * empty string. There is no reverse conversion.
 */
package app.mapper

import co.velririx.albus.china.data.model.InvitationEntity
import co.velririx.albus.china.domain.model.Invitation

class InvitationMapper : EntityMapper<InvitationEntity, Invitation> {

    fun toEntity(domain: Invitation): InvitationEntity {
        return InvitationEntity(
            invitationCode = domain.invitationCode.orEmpty()
        )
    }
}
