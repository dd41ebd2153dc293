package app.di.definitions

import app.address.data.AddressFetcher
import app.address.data.AddressSaver
import app.address.data.FirstCampaignFetcher
import app.analytics.AnalyticsTracker
import app.session.UserPrefs
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * [app.address.edit.AddressViewModel]의 의존성 정의
 */
val SyncCoordinatorFactory = { scope: Scope, _: DefinitionParameters ->
    app.address.edit.AddressViewModel(
        session = scope.get(UserPrefs::class, null, null) as UserPrefs,
        preferenceStore = scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker,
        addressRepository = scope.get(AddressFetcher::class, null, null) as AddressFetcher,
        addressSaver = scope.get(AddressSaver::class, null, null) as AddressSaver,
        orderRepository = scope.get(FirstCampaignFetcher::class, null, null) as FirstCampaignFetcher
    )
}
