/*
 * Koin definition that constructs an OrderMapper with no dependencies whenever Koin invokes it.
 */
package app.di.definitions

import app.helper.OrderMapper
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

object DefaultModelDefinition : Function2<Scope, a_2, OrderMapper> {
    override operator fun invoke(scope: Scope, parameter: a_2): OrderMapper = OrderMapper()
}
