/*
 * Registers one shared AppInstallChecker built from the application context and a fixed version
 * code, version name and APK file name.
 */
package app.di.definitions

import app.helper.AppInstallChecker
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val AppInfoFactory =
    module {
        single {
            AppInstallChecker(
                context = androidContext(),
                versionCode = 21,
                versionName = "2.7.0",
                apkFileName = "albus_china.apk",
            )
        }
    }
