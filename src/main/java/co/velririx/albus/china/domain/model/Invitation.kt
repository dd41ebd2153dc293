/*
 * Wraps a single invitation code, which may be null.
 */
package co.velririx.albus.china.domain.model

data class Invitation(val invitationCode: String?)
