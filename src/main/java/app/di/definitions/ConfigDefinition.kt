/*
 * Koin definition that builds a FileNameHelper from the Android context registered with Koin; the
 * definition parameters are ignored.
 */
package app.di.definitions

import app.helper.FileNameHelper
import org.koin.android.ext.koin.androidContext
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

object ConfigDefinition : Function2<Scope, a_2, FileNameHelper> {
    override operator fun invoke(scope: Scope, parameter: a_2): FileNameHelper = FileNameHelper(scope.androidContext())
}
