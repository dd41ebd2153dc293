/*
 * Koin definition building a ServiceStatusSaver from the ApiService under the Albus
 * local-repository qualifier, the same qualifier GetServiceStatusFactory resolves.
 */
package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.ServiceStatusSaver
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

object ServiceStatusSaverFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ServiceStatusSaver(
        scope.get(ApiService::class, StringQualifier("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"), null) as ApiService
    )
}
