/*
 * Koin definition that builds an OrderItemHelper with no dependencies; nothing is read from the
 * scope.
 */
package app.di.definitions

import app.helper.OrderItemHelper
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object EmptyFactory : Function2<Scope, DefinitionParameters, OrderItemHelper> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): OrderItemHelper {
        return OrderItemHelper()
    }
}
