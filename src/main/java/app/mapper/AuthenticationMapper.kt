/*
 * Wraps the session token from an AuthenticationEntity in a domain Authentication. It is the only
 * field carried over, and only this direction exists.
 */
package app.mapper

import co.velririx.albus.china.data.model.AuthenticationEntity
import co.velririx.albus.china.domain.model.Authentication

class AuthenticationMapper : EntityMapper<AuthenticationEntity, Authentication> {

    fun toDomain(entity: AuthenticationEntity): Authentication {
        return Authentication(
            sessionToken = entity.sessionToken,
        )
    }
}
