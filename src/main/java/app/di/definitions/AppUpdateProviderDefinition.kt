/*
 * Koin definition that builds a UrlRequestSpec, imported here as UpdateProvider, from a fixed
 * provider name string; the definition parameters are ignored.
 */
package app.di.definitions

import app.download.request.UrlRequestSpec as UpdateProvider
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

object AppUpdateProviderDefinition : Function2<Scope, a_2, UpdateProvider> {
    override operator fun invoke(scope: Scope, parameter: a_2): UpdateProvider =
        UpdateProvider("co.velririx.albus.china.appupdate.provider")
}
