/*
 * Koin definition returning a new YearMonthParser that takes no dependencies from the scope.
 */
package app.di.definitions

import app.helper.YearMonthParser
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object YearMonthParserFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = YearMonthParser()
}
