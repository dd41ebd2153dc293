package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.ShareEventHandler
import kotlin.jvm.functions.Function2

/**
 * Takes ApiService under the remote qualifier; a null or other type fails the cast.
 */
object ShareEventHandlerFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = ShareEventHandler(
        scope.a(ApiService::class, p.b.c.m.b("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"), null) as ApiService
    )
}
