/*
 * Provides one app-wide SharedPreferences file, named by the string bound under
 * INSTANCE_NAME_APPLICATION_NAME and opened in private mode for this app.
 */
package app.di.definitions

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val AppPreferencesFactory =
    module {
        single { androidContext().getSharedPreferences(get<String>(named("INSTANCE_NAME_APPLICATION_NAME")), Context.MODE_PRIVATE) }
    }
