/*
 * Koin definition building an AlbumDetailTipViewModel from an AnalyticsTracker resolved by type
 * alone, so it needs an AnalyticsTracker binding registered without a qualifier.
 */
package app.di.definitions

import app.analytics.AnalyticsTracker
import app.album.ui.AlbumDetailTipViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object AlbumDetailTipViewModelFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AlbumDetailTipViewModel(
        scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
    )
}
