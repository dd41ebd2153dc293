package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.ServiceStatusSaver
import kotlin.jvm.functions.Function2

/**
 * Takes the local ApiService qualifier, like GetServiceStatus and RefreshStep.
 */
object ServiceStatusSaverFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = ServiceStatusSaver(
        scope.a(ApiService::class, p.b.c.m.b("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"), null) as ApiService
    )
}
