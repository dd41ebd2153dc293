/*
 * Koin definition that builds a PhotoPackProvider from the ApiService registered under the
 * local-repository string qualifier.
 */
package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.PhotoPackProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

/**
 * Provide [PhotoPackProvider]
 */
internal object LocalRepositoryFactory :
    Function2<Scope, DefinitionParameters, PhotoPackProvider> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): PhotoPackProvider {
        // The qualifier string must match the registered name exactly; the remote-repository name
        // used by other factories selects a different ApiService definition.
        val apiService = p1.get<ApiService>(
            ApiService::class,
            StringQualifier("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"),
            null
        )
        return PhotoPackProvider(apiService)
    }
}
