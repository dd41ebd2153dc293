/*
 * Koin definition that builds a MeFetcher from the ApiService registered under the
 * remote-repository string qualifier.
 */
package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.MeFetcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

/**
 * Provides a [MeFetcher]
 */
internal object RemoteRepositoryFactory : Function2<Scope, DefinitionParameters, MeFetcher> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): MeFetcher {
        // Selects the remote ApiService definition; the local-repository name used by MeLoader
        // resolves a separate one.
        val apiService = p1.get<ApiService>(
            ApiService::class,
            StringQualifier("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"),
            null
        )
        return MeFetcher(apiService)
    }
}
