/*
 * Registers one shared ServiceStatusHandler, resolving its checker and next dependencies by type.
 */
package app.di.definitions

import app.address.data.ServiceStatusHandler
import org.koin.dsl.module

val DataSourcePairFactory =
    module {
        single { ServiceStatusHandler(checker = get(), next = get()) }
    }
