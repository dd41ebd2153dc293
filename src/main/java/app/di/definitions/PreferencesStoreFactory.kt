/*
 * Registers one shared UserPrefs built on the preferences resolved by type.
 */
package app.di.definitions

import app.session.UserPrefs
import org.koin.dsl.module

val PreferencesStoreFactory =
    module {
        single { UserPrefs(preferences = get()) }
    }
