package app.di.definitions

import app.splash.dialog.StartupViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val SessionManagerFactory =
    module {
        single {
            // Declared as single, so one instance lives as long as the container and outlives any
            // screen that uses it.
            StartupViewModel(
                context = androidContext(),
                preferences = get(),
                settings = get(),
                serviceRepository = get(),
                statusHandler = get(),
                fileSaver = get(),
                settingsSyncer = get(),
            )
        }
    }
