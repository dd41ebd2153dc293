/*
 * Koin definition that builds a TokenMapper from the scope's unqualified ApiHeaders instance.
 */
package app.di.definitions

import app.albus.domain.repository.ApiHeaders
import app.address.data.TokenMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Provides an instance of [TokenMapper]
 */
internal object LocalSourceFactory : Function2<Scope, DefinitionParameters, TokenMapper> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): TokenMapper {
        // The local is an ApiHeaders resolved by type only, with no qualifier or parameters.
        val albusApi = p1.get<ApiHeaders>(ApiHeaders::class, null, null)
        return TokenMapper(albusApi)
    }
}
