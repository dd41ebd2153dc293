/*
 * Koin definition that builds an AddressViewModel from one dependency, which Koin resolves by its
 * type from the scope.
 */
package app.di.definitions

import app.address.viewmodel.AddressViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

object ViewModelFactoryDefinition : Function2<Scope, a_2, AddressViewModel> {
    override operator fun invoke(scope: Scope, parameter: a_2): AddressViewModel = AddressViewModel(scope.get())
}
