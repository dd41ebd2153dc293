package app.di.definitions

import app.splash.dialog.StartupViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val SessionManagerFactory =
    module {
        viewModel {
            // Declared as viewModel, so each screen gets its own instance that is cleared with that
            // screen's lifecycle.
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
