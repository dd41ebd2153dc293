/*
 * Registers one shared OrderFetcher whose upstream is the instance bound under the
 * INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY qualifier.
 */
package app.di.definitions

import app.address.data.OrderFetcher
import org.koin.core.qualifier.named
import org.koin.dsl.module

val RemoteDataSourceFactory2 =
    module {
        single { OrderFetcher(upstream = get(qualifier = named("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"))) }
    }
