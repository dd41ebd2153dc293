package app.di.definitions

import app.address.data.DeviceTokenSaver
import app.address.data.RegisterDeviceToken
import app.address.data.StringPipeline

/**
 * Provide [StringPipeline]
 */
internal object CombinedRepositoryFactory :
    Function2<p.b.c.o.a_2, p.b.c.l.a_2, StringPipeline> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): StringPipeline {
        val networkRepository = p1.a<RegisterDeviceToken>(RegisterDeviceToken::class, null, null)
        val localRepository = p1.a<DeviceTokenSaver>(DeviceTokenSaver::class, null, null)
        // StringPipeline receives RegisterDeviceToken first and DeviceTokenSaver second, each
        // requested by type alone, with no qualifier.
        return StringPipeline(networkRepository, localRepository)
    }
}
