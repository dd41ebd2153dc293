package app.di.definitions

import app.albus.domain.repository.ApiService

/**
 * [app.address.data.SendInvitation]의 의존성 정의
 */
val AlbusRemoteRepositoryFactory2 = { scope: p.b.c.o.a_2, _: p.b.c.l.a_2 ->
    app.address.data.SendInvitation(
        api = scope.a(
            ApiService::class,
            p.b.c.m.b("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"),
            null
        ) as ApiService
    )
}
