package app.di.definitions

import app.helper.AppInstallChecker
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * [app.payment.AlipayClient]의 의존성 정의
 */
val ApiClientFactory2 = { scope: Scope, _: DefinitionParameters ->
    app.payment.AlipayClient(
        installChecker = scope.get(AppInstallChecker::class, null, null) as AppInstallChecker
    )
}
