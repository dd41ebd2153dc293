package app.di.definitions

import app.analytics.AnalyticsTracker
import app.album.ui.AlbumDetailTipViewModel
import kotlin.jvm.functions.Function2

/**
 * Takes the unqualified AnalyticsTracker, the same lookup AlbumListTipViewModelFactory uses.
 */
object AlbumDetailTipViewModelFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = AlbumDetailTipViewModel(
        scope.a(AnalyticsTracker::class, null, null) as AnalyticsTracker
    )
}
