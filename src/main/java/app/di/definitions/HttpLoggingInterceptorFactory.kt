/*
 * Koin definition creating an HttpLoggingInterceptor whose level comes from the unqualified
 * HttpLoggingInterceptor.Level binding, the type HttpLoggingLevelFactory returns.
 */
package app.di.definitions

import kotlin.jvm.functions.Function2
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object HttpLoggingInterceptorFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = HttpLoggingInterceptor().apply {
        level = scope.get(HttpLoggingInterceptor.Level::class, null, null) as HttpLoggingInterceptor.Level
    }
}
