/*
 * Koin definition building a RefreshStep from the ApiService under the Albus local-repository
 * qualifier, the same qualifier the GetServiceStatus and ServiceStatusSaver factories use.
 */
package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.RefreshStep
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

object RefreshStepFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RefreshStep(
        scope.get(ApiService::class, StringQualifier("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"), null) as ApiService
    )
}
