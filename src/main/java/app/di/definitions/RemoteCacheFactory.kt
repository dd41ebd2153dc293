/*
 * Koin definition that builds a FirstCampaignFetcher from the ApiService registered under the
 * remote-repository string qualifier.
 */
package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.FirstCampaignFetcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

/**
 * Provide [FirstCampaignFetcher]
 */
internal object RemoteCacheFactory :
    Function2<Scope, DefinitionParameters, FirstCampaignFetcher> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FirstCampaignFetcher {
        // Uses the same remote name as RemoteApiFactory and the other remote factories, so they
        // all share one named ApiService definition.
        val apiService = p1.get<ApiService>(
            ApiService::class,
            StringQualifier("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"),
            null
        )
        return FirstCampaignFetcher(apiService)
    }
}
