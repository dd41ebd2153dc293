/*
 * Koin definition building an ImageSelectLoader from the ApiEndpoints bound to the
 * application-local-repository qualifier; switching to a differently qualified binding means
 * changing this string.
 */
package app.di.definitions

import app.albus.domain.repository.ApiEndpoints
import app.address.data.ImageSelectLoader
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

object ImageSelectLoaderFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ImageSelectLoader(
        scope.get(ApiEndpoints::class, StringQualifier("INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY"), null) as ApiEndpoints
    )
}
