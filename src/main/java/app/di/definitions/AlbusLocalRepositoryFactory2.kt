package app.di.definitions

import app.albus.domain.repository.ApiService
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

/**
 * [app.address.data.ResetStep]의 의존성 정의
 */
val AlbusLocalRepositoryFactory2 = { scope: Scope, _: DefinitionParameters ->
    app.address.data.ResetStep(
        upstream = scope.get(
            ApiService::class,
            StringQualifier("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"),
            null
        ) as ApiService
    )
}
