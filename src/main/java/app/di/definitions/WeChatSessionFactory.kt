/*
 * Builds the WeChat sharer from a Context and the IWXAPI instance, both resolved from the calling
 * Koin scope without qualifiers.
 */
package app.di.definitions

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

val WeChatSessionFactory = { scope: Scope, _: DefinitionParameters ->
    app.share.WeChatSharer(
        context = scope.get(Context::class, null, null) as Context,
        api = scope.get(IWXAPI::class, null, null) as IWXAPI
    )
}
