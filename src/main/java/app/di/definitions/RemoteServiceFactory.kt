/*
 * Registers one shared ServiceStatusLoader whose api is the instance bound under the
 * INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY qualifier.
 */
package app.di.definitions

import app.address.data.ServiceStatusLoader
import org.koin.core.qualifier.named
import org.koin.dsl.module

val RemoteServiceFactory =
    module {
        single { ServiceStatusLoader(api = get(qualifier = named("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"))) }
    }
