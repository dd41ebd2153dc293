package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.MeLoader

/**
 * Provides an instance of [MeLoader] backed by the local repository
 */
internal object LocalStoreFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, MeLoader> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): MeLoader {
        // MeLoader uses the local-repository qualifier, while MeFetcher in RemoteRepositoryFactory
        // uses the remote one.
        val apiService = p1.a<ApiService>(
            ApiService::class,
            p.b.c.m.b("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"),
            null
        )
        return MeLoader(apiService)
    }
}
