/*
 * Koin definition that builds an AppViewModel from 22 constructor arguments. Koin resolves each
 * argument by the type the compiler infers from that constructor position. Adding, removing or
 * reordering constructor parameters therefore changes what is looked up, and a type with no
 * binding makes resolution fail.
 */
package app.di.definitions

import app.chat.state.share.AppViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

object AppComponentDefinition : Function2<Scope, a_2, AppViewModel> {

    override operator fun invoke(scope: Scope, parameter: a_2): AppViewModel = AppViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )

}
