/*
 * Koin definition that builds an ErrorParser from the GsonProvider registered in the calling
 * scope.
 */
package app.di.definitions

import app.albus.error.ErrorParser
import app.albus.error.GsonProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Provide [ErrorParser]
 */
internal object ApiWrapperFactory : Function2<Scope, DefinitionParameters, ErrorParser> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ErrorParser {
        // Resolved by type only; resolution fails if no GsonProvider definition is visible from
        // this scope.
        val gsonProvider = p1.get<GsonProvider>(GsonProvider::class, null, null)
        return ErrorParser(gsonProvider)
    }
}
