package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.GetServiceStatus
import kotlin.jvm.functions.Function2

/**
 * Uses the local ApiService qualifier, matching ServiceStatusSaver and RefreshStep, not the remote
 * one.
 */
object GetServiceStatusFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = GetServiceStatus(
        scope.a(ApiService::class, p.b.c.m.b("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"), null) as ApiService
    )
}
