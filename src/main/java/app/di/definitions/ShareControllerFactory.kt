package app.di.definitions

import android.content.Context
import app.address.data.SendInvitation
import app.analytics.AnalyticsTracker
import app.helper.ApiErrorMapper
import app.helper.KeyboardShower
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * [app.sms.SmsAuthViewModel]의 의존성 정의
 */
val ShareControllerFactory = { scope: Scope, _: DefinitionParameters ->
    app.sms.SmsAuthViewModel(
        context = scope.get(Context::class, null, null) as Context,
        preferenceStore = scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker,
        apiErrorMapper = scope.get(ApiErrorMapper::class, null, null) as ApiErrorMapper,
        tokenProvider = scope.get(KeyboardShower::class, null, null) as KeyboardShower,
        invitationRepository = scope.get(SendInvitation::class, null, null) as SendInvitation
    )
}
