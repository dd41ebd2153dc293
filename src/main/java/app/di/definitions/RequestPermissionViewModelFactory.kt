/*
 * Koin definition returning a new RequestPermissionViewModel with no constructor arguments; the
 * scope and injection parameters go unused.
 */
package app.di.definitions

import app.main.RequestPermissionViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object RequestPermissionViewModelFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RequestPermissionViewModel()
}
