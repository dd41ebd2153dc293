package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.AddressFetcher
import kotlin.jvm.functions.Function2

/**
 * Unlike the address loaders on ApiEndpoints, this takes ApiService under the remote qualifier.
 */
object AddressFetcherFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = AddressFetcher(
        scope.a(ApiService::class, p.b.c.m.b("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"), null) as ApiService
    )
}
