/*
 * Koin definition building an AddressListFetcher from ApiEndpoints, resolved by the
 * application-local-repository qualifier rather than the Albus qualifiers that the ApiService
 * factories use.
 */
package app.di.definitions

import app.albus.domain.repository.ApiEndpoints
import app.address.data.AddressListFetcher
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

object AddressListFetcherFactory : Function2<Scope, DefinitionParameters, Any?> {
    /**
     * Parameters passed at injection time are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AddressListFetcher(
        scope.get(ApiEndpoints::class, StringQualifier("INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY"), null) as ApiEndpoints
    )
}
