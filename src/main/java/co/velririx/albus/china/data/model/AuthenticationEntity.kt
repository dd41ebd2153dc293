/*
 * Wraps one nullable session token; as a data class, equality compares only that token.
 */
package co.velririx.albus.china.data.model

data class AuthenticationEntity(val sessionToken: String?)
