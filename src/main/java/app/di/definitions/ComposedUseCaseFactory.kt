package app.di.definitions

import app.analytics.AnalyticsTracker
import app.address.data.AuthSubmitter
import app.helper.OrderMapper

/**
 * [app.auth.register.AuthViewModel]의 의존성 정의
 */
val ComposedUseCaseFactory = { scope: p.b.c.o.a_2, _: p.b.c.l.a_2 ->
    app.auth.register.AuthViewModel(
        analyticsTracker = scope.a(AnalyticsTracker::class, null, null) as AnalyticsTracker,
        orderMapper = scope.a(OrderMapper::class, null, null) as OrderMapper,
        authSubmitter = scope.a(AuthSubmitter::class, null, null) as AuthSubmitter
    )
}
