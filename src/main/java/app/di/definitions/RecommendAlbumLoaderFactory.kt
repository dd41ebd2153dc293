/*
 * Koin definition building a RecommendAlbumLoader from ApiEndpoints resolved by the
 * application-local-repository qualifier; a missing binding, or one of another type, fails when
 * the loader is first injected.
 */
package app.di.definitions

import app.albus.domain.repository.ApiEndpoints
import app.address.data.RecommendAlbumLoader
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

object RecommendAlbumLoaderFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RecommendAlbumLoader(
        scope.get(ApiEndpoints::class, StringQualifier("INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY"), null) as ApiEndpoints
    )
}
