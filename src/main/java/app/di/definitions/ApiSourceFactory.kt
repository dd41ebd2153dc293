/*
 * Koin definition that builds an ImageDownloader around the scope's unqualified ApiHeaders
 * instance, constructing a new object on each invoke.
 */
package app.di.definitions

import app.albus.domain.repository.ApiHeaders
import app.address.data.ImageDownloader
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Provide [ImageDownloader]
 */
internal object ApiSourceFactory : Function2<Scope, DefinitionParameters, ImageDownloader> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ImageDownloader {
        // The local is an ApiHeaders, resolved by type alone with no qualifier or parameters.
        val albusApi = p1.get<ApiHeaders>(ApiHeaders::class, null, null)
        return ImageDownloader(albusApi)
    }
}
