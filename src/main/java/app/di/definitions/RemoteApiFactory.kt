package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.CategoryListFetcher

/**
 * Provide [CategoryListFetcher] backed by the remote repository
 */
internal object RemoteApiFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, CategoryListFetcher> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): CategoryListFetcher {
        // CategoryListFetcher uses the remote-repository qualifier; the local-repository string is
        // the name PhotoPackProvider and MeLoader request instead.
        val apiService = p1.a<ApiService>(
            ApiService::class,
            p.b.c.m.b("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"),
            null
        )
        return CategoryListFetcher(apiService)
    }
}
