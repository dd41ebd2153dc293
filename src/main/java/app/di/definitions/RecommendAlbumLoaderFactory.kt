package app.di.definitions

import app.albus.domain.repository.ApiEndpoints
import app.address.data.RecommendAlbumLoader
import kotlin.jvm.functions.Function2

/**
 * Uses the local-repository ApiEndpoints qualifier; the string must equal the registered name
 * exactly.
 */
object RecommendAlbumLoaderFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = RecommendAlbumLoader(
        scope.a(ApiEndpoints::class, p.b.c.m.b("INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY"), null) as ApiEndpoints
    )
}
