package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.MeFetcher

/**
 * Provides a [MeFetcher]
 */
internal object RemoteRepositoryFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, MeFetcher> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): MeFetcher {
        // Uses the remote-repository qualifier string; LocalStoreFactory requests ApiService under
        // the local-repository name instead.
        val apiService = p1.a<ApiService>(
            ApiService::class,
            p.b.c.m.b("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"),
            null
        )
        return MeFetcher(apiService)
    }
}
