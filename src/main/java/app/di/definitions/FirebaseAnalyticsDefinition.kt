/*
 * Koin definition that returns FirebaseAnalytics.getInstance for the Android context registered
 * with Koin, which gives the app's shared analytics instance.
 */
package app.di.definitions

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

object FirebaseAnalyticsDefinition : Function2<Scope, a_2, FirebaseAnalytics> {
    override operator fun invoke(
        scope: Scope,
        parameter: a_2
    ): FirebaseAnalytics = FirebaseAnalytics.getInstance(scope.androidContext())
}
