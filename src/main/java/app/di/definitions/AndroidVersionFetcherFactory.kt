/*
 * Koin definition building an AndroidVersionFetcher from the ApiService bound to the
 * remote-repository qualifier, the same binding the AddressFetcher, Authenticate and
 * ShareEventHandler factories use.
 */
package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.AndroidVersionFetcher
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

object AndroidVersionFetcherFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AndroidVersionFetcher(
        scope.get(ApiService::class, StringQualifier("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"), null) as ApiService
    )
}
