/*
 * Koin definition building a LocalDataClearer from the application-local-repository ApiEndpoints,
 * the same qualified binding resolved by the address list, address saver, image select and
 * recommend-album factories.
 */
package app.di.definitions

import app.albus.domain.repository.ApiEndpoints
import app.address.data.LocalDataClearer
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

object LocalDataClearerFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = LocalDataClearer(
        scope.get(ApiEndpoints::class, StringQualifier("INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY"), null) as ApiEndpoints
    )
}
