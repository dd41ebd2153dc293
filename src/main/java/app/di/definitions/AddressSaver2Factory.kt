package app.di.definitions

import app.albus.domain.repository.ApiEndpoints
import app.address.data.AddressSaver2
import kotlin.jvm.functions.Function2

/**
 * Same ApiEndpoints qualifier as the other address loaders; the string must match its registration
 * exactly.
 */
object AddressSaver2Factory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = AddressSaver2(
        scope.a(ApiEndpoints::class, p.b.c.m.b("INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY"), null) as ApiEndpoints
    )
}
