/*
 * Binds the WorkManager instance obtained from the application context, typed explicitly so
 * injections requesting WorkManager resolve it.
 */
package app.di.definitions

import androidx.work.WorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val WorkManagerFactory =
    module {
        single<WorkManager> { WorkManager.getInstance(androidContext()) }
    }
