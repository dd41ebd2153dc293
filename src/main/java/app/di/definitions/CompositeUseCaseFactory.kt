package app.di.definitions

import app.address.data.Authenticate
import app.address.data.MeFetcher
import app.analytics.AnalyticsTracker
import app.helper.OrderMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * [a.a.a.a.a.u.auth.AuthViewModel]의 의존성 정의
 */
val CompositeUseCaseFactory = { scope: Scope, _: DefinitionParameters ->
    a.a.a.a.a.u.auth.AuthViewModel(
        analytics = scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker,
        validator = scope.get(OrderMapper::class, null, null) as OrderMapper,
        loginUseCase = scope.get(Authenticate::class, null, null) as Authenticate,
        meUseCase = scope.get(MeFetcher::class, null, null) as MeFetcher
    )
}
