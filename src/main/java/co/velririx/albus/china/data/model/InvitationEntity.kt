/*
 * Wraps a single invitation code string.
 */
package co.velririx.albus.china.data.model

data class InvitationEntity(val invitationCode: String)
