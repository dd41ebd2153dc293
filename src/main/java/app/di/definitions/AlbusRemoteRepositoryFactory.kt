/*
 * Registers one shared EstimateOrder whose repository is the instance bound under the
 * INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY qualifier.
 */
package app.di.definitions

import app.address.data.EstimateOrder
import org.koin.core.qualifier.named
import org.koin.dsl.module

val AlbusRemoteRepositoryFactory =
    module {
        single { EstimateOrder(repository = get(qualifier = named("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"))) }
    }
