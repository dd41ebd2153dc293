/*
 * Koin definition that builds a MonthlyCardDownloader whose writer Koin resolves by its type from
 * the scope.
 */
package app.di.definitions

import app.address.data.MonthlyCardDownloader
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

object ProductRepositoryDefinition : Function2<Scope, a_2, MonthlyCardDownloader> {
    override operator fun invoke(scope: Scope, parameter: a_2): MonthlyCardDownloader = MonthlyCardDownloader(
        writer = scope.get()
    )
}
