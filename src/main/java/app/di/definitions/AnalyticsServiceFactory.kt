/*
 * Koin definition that builds the AnalyticsTracker the tip view models resolve, from the Android
 * context, UserPrefs and FirebaseAnalytics, each fetched by type without a qualifier.
 */
package app.di.definitions

import app.session.UserPrefs
import app.analytics.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.android.ext.koin.androidContext

object AnalyticsServiceFactory : Function2<Scope, DefinitionParameters, Any?> {
    /**
     * The fourth argument is fixed to false for every instance this factory creates.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AnalyticsTracker(
        scope.androidContext(),
        scope.get(UserPrefs::class, null, null) as UserPrefs,
        scope.get(FirebaseAnalytics::class, null, null) as FirebaseAnalytics,
        false
    )
}
