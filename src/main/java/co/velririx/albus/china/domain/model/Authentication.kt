/*
 * Holds only a nullable session token and no other authentication data.
 */
package co.velririx.albus.china.domain.model

data class Authentication(val sessionToken: String?)
