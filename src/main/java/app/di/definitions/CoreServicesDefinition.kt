package app.di.definitions

import app.address.data.TopHandler
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import p.b.c.l.a_2

/**
 * Both dependencies are resolved by type only, so each needs an unqualified binding in scope.
 */
object CoreServicesDefinition : Function2<Scope, a_2, TopHandler> {
    override operator fun invoke(
        scope: Scope,
        parameter: a_2
    ): TopHandler = TopHandler(
        reloadStep = scope.get(),
        topSaver = scope.get()
    )
}
