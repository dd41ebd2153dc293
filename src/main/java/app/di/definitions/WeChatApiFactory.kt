package app.di.definitions

import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * Dependency definition for WeChatPayClient; it needs only IWXAPI from the scope.
 */
val WeChatApiFactory = { scope: p.b.c.o.a_2, _: p.b.c.l.a_2 ->
    app.payment.WeChatPayClient(wxapi = scope.a(IWXAPI::class, null, null) as IWXAPI)
}
