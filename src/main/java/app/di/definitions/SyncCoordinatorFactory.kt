package app.di.definitions

import app.address.data.AddressFetcher
import app.address.data.AddressSaver
import app.address.data.FirstCampaignFetcher
import app.analytics.AnalyticsTracker
import app.session.UserPrefs

/**
 * [app.address.edit.AddressViewModel]의 의존성 정의
 */
val SyncCoordinatorFactory = { scope: p.b.c.o.a_2, _: p.b.c.l.a_2 ->
    app.address.edit.AddressViewModel(
        userPrefs = scope.a(UserPrefs::class, null, null) as UserPrefs,
        analyticsTracker = scope.a(AnalyticsTracker::class, null, null) as AnalyticsTracker,
        addressFetcher = scope.a(AddressFetcher::class, null, null) as AddressFetcher,
        addressSaver = scope.a(AddressSaver::class, null, null) as AddressSaver,
        firstCampaignFetcher = scope.a(FirstCampaignFetcher::class, null, null) as FirstCampaignFetcher
    )
}
