/*
 * Koin definition building an OkHttpClient with 30-second connect and read timeouts and two
 * qualifier-resolved interceptors; other settings keep OkHttp defaults.
 */
package app.di.definitions

import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function2
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

object HttpClientFactory : Function2<Scope, DefinitionParameters, Any?> {
    /**
     * Interceptors run in the order they are added, so the logging interceptor sees each request
     * after the header interceptor has handled it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = OkHttpClient.Builder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .addInterceptor(scope.get(Interceptor::class, StringQualifier("INSTANCE_NAME_HTTP_HEADER_INTERCEPTOR"), null) as Interceptor)
        .addInterceptor(scope.get(Interceptor::class, StringQualifier("INSTANCE_NAME_HTTP_LOGGING_INTERCEPTOR"), null) as Interceptor)
        .build()
}
