package app.di.definitions

import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function2
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object HttpClientFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = OkHttpClient.Builder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .addInterceptor(scope.a(Interceptor::class, p.b.c.m.b("INSTANCE_NAME_HTTP_HEADER_INTERCEPTOR"), null) as Interceptor)
        .addInterceptor(scope.a(Interceptor::class, p.b.c.m.b("INSTANCE_NAME_HTTP_LOGGING_INTERCEPTOR"), null) as Interceptor)
        .build()
}
