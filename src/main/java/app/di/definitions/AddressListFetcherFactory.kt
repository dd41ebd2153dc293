package app.di.definitions

import app.albus.domain.repository.ApiEndpoints
import app.address.data.AddressListFetcher
import kotlin.jvm.functions.Function2

/**
 * Builds an AddressListFetcher on the local-repository ApiEndpoints; any other type throws
 * ClassCastException at the cast.
 */
object AddressListFetcherFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = AddressListFetcher(
        scope.a(ApiEndpoints::class, p.b.c.m.b("INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY"), null) as ApiEndpoints
    )
}
