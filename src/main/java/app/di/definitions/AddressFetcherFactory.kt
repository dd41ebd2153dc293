/*
 * Koin definition building an AddressFetcher from the ApiService bound to the remote-repository
 * qualifier; the injection-time parameters are ignored.
 */
package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.AddressFetcher
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

object AddressFetcherFactory : Function2<Scope, DefinitionParameters, Any?> {
    /**
     * The qualifier string must match its binding exactly, or Koin cannot resolve the service.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AddressFetcher(
        scope.get(ApiService::class, StringQualifier("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"), null) as ApiService
    )
}
