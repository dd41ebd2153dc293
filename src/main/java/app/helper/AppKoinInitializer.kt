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
        // Errors only: at debug and info level Koin 2.2 times each step with a Kotlin time API that
        // this Kotlin runtime no longer has, and the start fails with NoSuchMethodError.
        app.androidLogger(Level.ERROR)
        app.androidContext(application)
        app.modules(appModule)
        app.modules(definitionModules)
    }
}
