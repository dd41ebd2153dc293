/*
 * Koin definition that builds a TopHandler, with Koin resolving both checker and next by their
 * parameter types from the scope.
 */
package app.di.definitions

import app.address.data.TopHandler
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

object CoreServicesDefinition : Function2<Scope, a_2, TopHandler> {
    override operator fun invoke(
        scope: Scope,
        parameter: a_2
    ): TopHandler = TopHandler(
        checker = scope.get(),
        next = scope.get()
    )
}
