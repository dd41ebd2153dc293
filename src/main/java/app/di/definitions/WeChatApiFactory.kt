/*
 * Builds the WeChat Pay client around the IWXAPI instance resolved, unqualified, from the same
 * scope.
 */
package app.di.definitions

import com.tencent.mm.opensdk.openapi.IWXAPI
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

val WeChatApiFactory = { scope: Scope, _: DefinitionParameters ->
    app.payment.WeChatPayClient(api = scope.get(IWXAPI::class, null, null) as IWXAPI)
}
