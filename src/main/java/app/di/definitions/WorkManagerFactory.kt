package app.di.definitions

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val WorkManagerFactory =
    module {
        // Built on first request with the Android context, and one instance is shared afterwards.
        single { j.d0.x.j_2.a(androidContext()) }
    }
