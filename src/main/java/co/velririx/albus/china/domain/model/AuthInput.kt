/*
 * Pairs a phone number with an auth code that defaults to null.
 */
package co.velririx.albus.china.domain.model

data class AuthInput(val phoneNumber: String?, val authCode: String? = null)
