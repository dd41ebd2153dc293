package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.FirstCampaignFetcher

/**
 * Provide [FirstCampaignFetcher]
 */
internal object RemoteCacheFactory :
    Function2<p.b.c.o.a_2, p.b.c.l.a_2, FirstCampaignFetcher> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): FirstCampaignFetcher {
        // FirstCampaignFetcher requests ApiService under the remote-repository qualifier string
        // below.
        val apiService = p1.a<ApiService>(
            ApiService::class,
            p.b.c.m.b("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"),
            null
        )
        return FirstCampaignFetcher(apiService)
    }
}
