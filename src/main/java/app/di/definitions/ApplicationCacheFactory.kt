package app.di.definitions

import app.albus.domain.repository.ApiEndpoints
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

/**
 * [app.address.data.ShopItemCartSaver]의 의존성 정의
 */
val ApplicationCacheFactory = { scope: Scope, _: DefinitionParameters ->
    app.address.data.ShopItemCartSaver(
        store = scope.get(
            ApiEndpoints::class,
            StringQualifier("INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY"),
            null
        ) as ApiEndpoints
    )
}
