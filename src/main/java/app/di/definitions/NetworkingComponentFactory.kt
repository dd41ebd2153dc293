/*
 * Koin definition returning a new UriSchemeResolver, built with no arguments and nothing taken
 * from the scope.
 */
package app.di.definitions

import app.helper.UriSchemeResolver
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object NetworkingComponentFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = UriSchemeResolver()
}
