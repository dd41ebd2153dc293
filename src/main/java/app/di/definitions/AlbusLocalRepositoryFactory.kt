/*
 * Registers one shared MeSaver2, built on first request, whose api is the instance bound under the
 * INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY qualifier.
 */
package app.di.definitions

import app.address.data.MeSaver2
import org.koin.core.qualifier.named
import org.koin.dsl.module

val AlbusLocalRepositoryFactory =
    module {
        single {
            MeSaver2(
                api = get(qualifier = named("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY")),
            )
        }
    }
