/*
 * Koin definition that builds a CategoryListFetcher from the ApiService registered under the
 * remote-repository string qualifier.
 */
package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.CategoryListFetcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

/**
 * Provide [CategoryListFetcher] backed by the remote repository
 */
internal object RemoteApiFactory : Function2<Scope, DefinitionParameters, CategoryListFetcher> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CategoryListFetcher {
        // The remote qualifier picks a different ApiService definition than the local-repository
        // name; a mismatch in spelling makes resolution fail at runtime.
        val apiService = p1.get<ApiService>(
            ApiService::class,
            StringQualifier("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"),
            null
        )
        return CategoryListFetcher(apiService)
    }
}
