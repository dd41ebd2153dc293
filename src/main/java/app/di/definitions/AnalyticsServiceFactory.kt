package app.di.definitions

import app.session.UserPrefs
import app.analytics.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.functions.Function2

object AnalyticsServiceFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    /**
     * Arguments are positional, so their order must match the AnalyticsTracker constructor; the
     * last is always false here.
     */
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = AnalyticsTracker(
        i.a.a.v.a(scope),
        scope.a(UserPrefs::class, null, null) as UserPrefs,
        scope.a(FirebaseAnalytics::class, null, null) as FirebaseAnalytics,
        false
    )
}
