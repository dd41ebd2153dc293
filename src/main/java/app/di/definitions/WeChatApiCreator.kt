package app.di.definitions

import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Registers the same app id passed to createWXAPI; true turns on signature checking.
 */
val WeChatApiCreator = { scope: p.b.c.o.a_2, _: p.b.c.l.a_2 ->
    WXAPIFactory.createWXAPI(i.a.a.v.a(scope),
        "YOUR_WECHAT_APP_ID", true)
        .also { it.registerApp("YOUR_WECHAT_APP_ID") }
}
