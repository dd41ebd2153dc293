/*
 * Creates the WeChat API object for Koin from the Android context, then registers the app.
 */
package app.di.definitions

import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.android.ext.koin.androidContext

/**
 * Through also, registerApp gets the same app id used at creation, and the registered instance is
 * returned.
 */
val WeChatApiCreator = { scope: Scope, _: DefinitionParameters ->
    WXAPIFactory.createWXAPI(scope.androidContext(),
        "YOUR_WECHAT_APP_ID", true)
        .also { it.registerApp("YOUR_WECHAT_APP_ID") }
}
