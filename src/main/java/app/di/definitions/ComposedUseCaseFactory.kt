package app.di.definitions

import app.analytics.AnalyticsTracker
import app.address.data.AuthSubmitter
import app.helper.OrderMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * [app.auth.register.AuthViewModel]의 의존성 정의
 */
val ComposedUseCaseFactory = { scope: Scope, _: DefinitionParameters ->
    app.auth.register.AuthViewModel(
        preferencesHelper = scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker,
        phoneValidator = scope.get(OrderMapper::class, null, null) as OrderMapper,
        authRepository = scope.get(AuthSubmitter::class, null, null) as AuthSubmitter
    )
}
