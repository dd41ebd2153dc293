/*
 * Koin definition supplying the logging level; it always returns NONE, and an
 * HttpLoggingInterceptor set to NONE logs no requests or responses.
 */
package app.di.definitions

import kotlin.jvm.functions.Function2
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object HttpLoggingLevelFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HttpLoggingInterceptor.Level {
        return HttpLoggingInterceptor.Level.NONE
    }
}
