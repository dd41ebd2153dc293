/*
 * Koin definition that builds an AddressListViewModel from one dependency, which Koin resolves by
 * its type from the scope.
 */
package app.di.definitions

import app.address.edit.AddressListViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

object ApiServiceDefinition : Function2<Scope, a_2, AddressListViewModel> {
    override operator fun invoke(scope: Scope, parameter: a_2): AddressListViewModel = AddressListViewModel(scope.get())
}
