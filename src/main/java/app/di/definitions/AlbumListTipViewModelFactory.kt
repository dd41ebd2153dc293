package app.di.definitions

import app.analytics.AnalyticsTracker
import app.album.ui.AlbumListTipViewModel
import kotlin.jvm.functions.Function2

/**
 * The AnalyticsTracker is requested without a qualifier, as in AlbumDetailTipViewModelFactory.
 */
object AlbumListTipViewModelFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = AlbumListTipViewModel(
        scope.a(AnalyticsTracker::class, null, null) as AnalyticsTracker
    )
}
