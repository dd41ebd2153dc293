package app.di.definitions

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * Dependency definition for WeChatSharer; Context and IWXAPI both come from this scope.
 */
val WeChatSessionFactory = { scope: p.b.c.o.a_2, _: p.b.c.l.a_2 ->
    app.share.WeChatSharer(
        context = scope.a(Context::class, null, null) as Context,
        wechat = scope.a(IWXAPI::class, null, null) as IWXAPI
    )
}
