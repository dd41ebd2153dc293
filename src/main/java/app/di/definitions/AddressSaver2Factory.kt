/*
 * Koin definition building an AddressSaver2 from the ApiEndpoints bound to the
 * application-local-repository qualifier, the same binding AddressListFetcherFactory uses.
 */
package app.di.definitions

import app.albus.domain.repository.ApiEndpoints
import app.address.data.AddressSaver2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

object AddressSaver2Factory : Function2<Scope, DefinitionParameters, Any?> {
    /**
     * The cast throws ClassCastException if that binding is not an ApiEndpoints.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AddressSaver2(
        scope.get(ApiEndpoints::class, StringQualifier("INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY"), null) as ApiEndpoints
    )
}
