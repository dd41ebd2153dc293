package app.di.definitions

import app.albus.domain.repository.ApiService

/**
 * [app.address.data.ResetStep]의 의존성 정의
 */
val AlbusLocalRepositoryFactory2 = { scope: p.b.c.o.a_2, _: p.b.c.l.a_2 ->
    app.address.data.ResetStep(
        api = scope.a(
            ApiService::class,
            p.b.c.m.b("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"),
            null
        ) as ApiService
    )
}
