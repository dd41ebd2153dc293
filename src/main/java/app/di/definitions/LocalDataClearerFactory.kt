package app.di.definitions

import app.albus.domain.repository.ApiEndpoints
import app.address.data.LocalDataClearer
import kotlin.jvm.functions.Function2

/**
 * Built on the local-repository ApiEndpoints, the same qualifier the address loaders use.
 */
object LocalDataClearerFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = LocalDataClearer(
        scope.a(ApiEndpoints::class, p.b.c.m.b("INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY"), null) as ApiEndpoints
    )
}
