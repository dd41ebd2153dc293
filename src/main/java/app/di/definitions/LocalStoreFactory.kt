/*
 * Koin definition that builds a MeLoader from the ApiService registered under the local-repository
 * string qualifier.
 */
package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.MeLoader
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

/**
 * Provides an instance of [MeLoader] backed by the local repository
 */
internal object LocalStoreFactory : Function2<Scope, DefinitionParameters, MeLoader> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): MeLoader {
        // Same qualifier as LocalRepositoryFactory, so both resolve the same named ApiService
        // definition rather than the remote one.
        val apiService = p1.get<ApiService>(
            ApiService::class,
            StringQualifier("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"),
            null
        )
        return MeLoader(apiService)
    }
}
