/*
 * Koin definition building an AlbumListTipViewModel; like the album detail tip factory, it
 * resolves AnalyticsTracker by type alone and ignores injection parameters.
 */
package app.di.definitions

import app.analytics.AnalyticsTracker
import app.album.ui.AlbumListTipViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object AlbumListTipViewModelFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AlbumListTipViewModel(
        scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
    )
}
