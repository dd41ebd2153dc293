package app.di.definitions

import app.address.data.Authenticate
import app.address.data.MeFetcher
import app.analytics.AnalyticsTracker
import app.helper.OrderMapper

/**
 * [app.auth.register.login.LoginViewModel]의 의존성 정의
 */
val CompositeUseCaseFactory = { scope: p.b.c.o.a_2, _: p.b.c.l.a_2 ->
    app.auth.register.login.LoginViewModel(
        analyticsTracker = scope.a(AnalyticsTracker::class, null, null) as AnalyticsTracker,
        orderMapper = scope.a(OrderMapper::class, null, null) as OrderMapper,
        authenticate = scope.a(Authenticate::class, null, null) as Authenticate,
        meFetcher = scope.a(MeFetcher::class, null, null) as MeFetcher
    )
}
