package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.Authenticate
import kotlin.jvm.functions.Function2

/**
 * Takes ApiService under the remote qualifier; the status factories use
 * INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY instead.
 */
object AuthenticateFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = Authenticate(
        scope.a(ApiService::class, p.b.c.m.b("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"), null) as ApiService
    )
}
