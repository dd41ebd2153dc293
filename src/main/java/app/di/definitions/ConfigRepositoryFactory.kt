/*
 * Registers one shared ConfigRepository whose prefs and analytics dependencies are both resolved
 * from the container by type.
 */
package app.di.definitions

import app.ui.walkthrough.ConfigRepository
import org.koin.dsl.module

val ConfigRepositoryFactory =
    module {
        single {
            ConfigRepository(
                prefs = get(),
                analytics = get(),
            )
        }
    }
