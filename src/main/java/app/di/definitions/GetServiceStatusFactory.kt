/*
 * Koin definition building a GetServiceStatus from the ApiService bound to the Albus
 * local-repository qualifier, not the remote one used by the AddressFetcher and Authenticate
 * factories.
 */
package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.GetServiceStatus
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

object GetServiceStatusFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetServiceStatus(
        scope.get(ApiService::class, StringQualifier("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"), null) as ApiService
    )
}
