package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.RefreshStep
import kotlin.jvm.functions.Function2

/**
 * Takes ApiService under the local qualifier, as the service status factories do.
 */
object RefreshStepFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = RefreshStep(
        scope.a(ApiService::class, p.b.c.m.b("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"), null) as ApiService
    )
}
