package app.di.definitions

import app.albus.domain.repository.ApiEndpoints
import app.address.data.ImageSelectLoader
import kotlin.jvm.functions.Function2

/**
 * Same local-repository ApiEndpoints as the other loaders; the cast throws on a different type.
 */
object ImageSelectLoaderFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = ImageSelectLoader(
        scope.a(ApiEndpoints::class, p.b.c.m.b("INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY"), null) as ApiEndpoints
    )
}
