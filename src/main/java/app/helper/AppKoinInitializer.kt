package app.helper

import android.app.Application
import app.di.definitions.appModule
import app.di.definitions.definitionModules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

/**
 * As a (KoinApplication) -> Unit, it can be passed to Koin's start call as the app declaration.
 */
class AppKoinInitializer(private val application: Application) : (KoinApplication) -> Unit {
    override fun invoke(app: KoinApplication) {
        // Debug-level logging is set with no build check.
        app.androidLogger(Level.DEBUG)
        app.androidContext(application)
        app.modules(appModule)
        app.modules(definitionModules)
    }
}
