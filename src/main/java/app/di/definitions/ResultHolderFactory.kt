/*
 * Koin definition that builds a GsonFactory with no dependencies; nothing is read from the scope.
 */
package app.di.definitions

import app.albus.error.GsonFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Provide [GsonFactory]
 */
internal object ResultHolderFactory : Function2<Scope, DefinitionParameters, GsonFactory> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): GsonFactory {
        return GsonFactory()
    }
}
