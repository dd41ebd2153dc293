/*
 * Koin definition that assembles a StringPipeline from two scope instances, a RegisterDeviceToken
 * and a DeviceTokenSaver, resolved by type with no qualifier.
 */
package app.di.definitions

import app.address.data.DeviceTokenSaver
import app.address.data.RegisterDeviceToken
import app.address.data.StringPipeline
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Provide [StringPipeline]
 */
internal object CombinedRepositoryFactory :
    Function2<Scope, DefinitionParameters, StringPipeline> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): StringPipeline {
        val networkRepository = p1.get<RegisterDeviceToken>(RegisterDeviceToken::class, null, null)
        val localRepository = p1.get<DeviceTokenSaver>(DeviceTokenSaver::class, null, null)
        // Positional order matters: RegisterDeviceToken goes first and DeviceTokenSaver second,
        // matching the StringPipeline constructor.
        return StringPipeline(networkRepository, localRepository)
    }
}
