package app.di.definitions

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Supplies the fixed string albus_china as a Koin-provided String, ignoring scope and parameters.
 */
object AppNameDefinition : Function2<Scope, a_2, String> {
    override operator fun invoke(scope: Scope, parameter: a_2): String = "albus_china"
}
