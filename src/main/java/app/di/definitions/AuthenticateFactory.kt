/*
 * Koin definition building an Authenticate from the remote-repository ApiService; it ignores
 * injection parameters, so callers cannot supply a different service.
 */
package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.Authenticate
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

object AuthenticateFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = Authenticate(
        scope.get(ApiService::class, StringQualifier("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"), null) as ApiService
    )
}
