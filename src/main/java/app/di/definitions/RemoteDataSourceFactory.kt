package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.RegisterDeviceToken

/**
 * Provide [RegisterDeviceToken]
 */
internal object RemoteDataSourceFactory :
    Function2<p.b.c.o.a_2, p.b.c.l.a_2, RegisterDeviceToken> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): RegisterDeviceToken {
        // RegisterDeviceToken requests ApiService under the remote-repository qualifier, as
        // MeFetcher, TopLoader and CategoryListFetcher do.
        val apiService = p1.a<ApiService>(
            ApiService::class,
            p.b.c.m.b("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"),
            null
        )
        return RegisterDeviceToken(apiService)
    }
}
