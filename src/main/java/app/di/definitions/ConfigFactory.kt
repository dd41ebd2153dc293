/*
 * Registers one shared NotificationHelper built from the application context and the preferences
 * that the container resolves by type.
 */
package app.di.definitions

import app.helper.NotificationHelper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val ConfigFactory =
    module {
        single {
            NotificationHelper(
                context = androidContext(),
                preferences = get(),
            )
        }
    }
