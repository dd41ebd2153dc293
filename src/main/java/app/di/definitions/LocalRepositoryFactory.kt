package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.PhotoPackProvider

/**
 * Provide [PhotoPackProvider]
 */
internal object LocalRepositoryFactory :
    Function2<p.b.c.o.a_2, p.b.c.l.a_2, PhotoPackProvider> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): PhotoPackProvider {
        // PhotoPackProvider requests ApiService under the local-repository qualifier; among these
        // factories only MeLoader shares this name.
        val apiService = p1.a<ApiService>(
            ApiService::class,
            p.b.c.m.b("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"),
            null
        )
        return PhotoPackProvider(apiService)
    }
}
