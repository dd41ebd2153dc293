package app.di.definitions

import app.albus.domain.repository.ApiEndpoints

/**
 * [app.address.data.KeywordSaver]의 의존성 정의
 */
val ApplicationRepositoryFactory = { scope: p.b.c.o.a_2, _: p.b.c.l.a_2 ->
    app.address.data.KeywordSaver(
        api = scope.a(
            ApiEndpoints::class,
            p.b.c.m.b("INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY"),
            null
        ) as ApiEndpoints
    )
}
