package app.di.definitions

import app.helper.KeyboardShower
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.android.ext.koin.androidContext

/**
 * Its only argument is scope.androidContext(), the same call AnalyticsTracker's factory passes first.
 */
object KeyboardShowerFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = KeyboardShower(
        scope.androidContext()
    )
}
