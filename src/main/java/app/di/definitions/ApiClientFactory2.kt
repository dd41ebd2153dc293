package app.di.definitions

import app.helper.AppInstallChecker

/**
 * [app.payment.AlipayClient]의 의존성 정의
 */
val ApiClientFactory2 = { scope: p.b.c.o.a_2, _: p.b.c.l.a_2 ->
    app.payment.AlipayClient(
        installChecker = scope.a(AppInstallChecker::class, null, null) as AppInstallChecker
    )
}
