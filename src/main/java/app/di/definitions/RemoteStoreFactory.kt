/*
 * Koin definition that builds a TopLoader from the ApiService registered under the
 * remote-repository string qualifier.
 */
package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.TopLoader
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

/**
 * Provide [TopLoader]
 */
internal object RemoteStoreFactory : Function2<Scope, DefinitionParameters, TopLoader> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): TopLoader {
        // Named lookup: without this qualifier Koin would look for an unqualified ApiService
        // instead.
        val apiService = p1.get<ApiService>(
            ApiService::class,
            StringQualifier("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"),
            null
        )
        return TopLoader(apiService)
    }
}
