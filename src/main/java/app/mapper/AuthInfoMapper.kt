/*
 * Builds an AuthInfoEntity from a domain AuthInput by copying the phone number and auth code. No
 * reverse conversion exists.
 */
package app.mapper

import co.velririx.albus.china.data.model.AuthInfoEntity
import co.velririx.albus.china.domain.model.AuthInput

class AuthInfoMapper : EntityMapper<AuthInfoEntity, AuthInput> {

    fun toEntity(domain: AuthInput): AuthInfoEntity {
        return AuthInfoEntity(
            phoneNumber = domain.phoneNumber,
            authCode = domain.authCode
        )
    }
}
