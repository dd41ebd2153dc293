/*
 * Koin definition returning a fresh AppNavigator each time it runs, taking nothing from the scope
 * or parameters.
 */
package app.di.definitions

import app.util.navigation.AppNavigator
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object AppNavigatorFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AppNavigator()
}
