package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.AndroidVersionFetcher
import kotlin.jvm.functions.Function2

/**
 * Requests ApiService under the remote qualifier, unlike the status factories that use the local
 * one.
 */
object AndroidVersionFetcherFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = AndroidVersionFetcher(
        scope.a(ApiService::class, p.b.c.m.b("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"), null) as ApiService
    )
}
