/*
 * Phone number plus an optional authCode that defaults to null, so a phone number alone can build
 * it.
 */
package co.velririx.albus.china.data.model

data class AuthInfoEntity(
    val phoneNumber: String?,
    val authCode: String? = null,
)
