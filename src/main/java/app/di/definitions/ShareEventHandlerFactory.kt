/*
 * Koin definition building a ShareEventHandler from the ApiService bound to the Albus
 * remote-repository qualifier; a typo in this string breaks resolution at runtime, not at compile
 * time.
 */
package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.ShareEventHandler
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

object ShareEventHandlerFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ShareEventHandler(
        scope.get(ApiService::class, StringQualifier("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"), null) as ApiService
    )
}
