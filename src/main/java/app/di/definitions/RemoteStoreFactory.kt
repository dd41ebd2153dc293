package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.TopLoader

/**
 * Provide [TopLoader]
 */
internal object RemoteStoreFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, TopLoader> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): TopLoader {
        // TopLoader requests ApiService under the remote-repository qualifier, the same string the
        // other remote fetchers use.
        val apiService = p1.a<ApiService>(
            ApiService::class,
            p.b.c.m.b("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"),
            null
        )
        return TopLoader(apiService)
    }
}
