package app.di.definitions

import android.content.Context
import app.address.data.SendInvitation
import app.analytics.AnalyticsTracker
import app.helper.ApiErrorMapper
import app.helper.KeyboardShower

/**
 * [app.sms.SmsAuthViewModel]의 의존성 정의
 */
val ShareControllerFactory = { scope: p.b.c.o.a_2, _: p.b.c.l.a_2 ->
    app.sms.SmsAuthViewModel(
        context = scope.a(Context::class, null, null) as Context,
        analyticsTracker = scope.a(AnalyticsTracker::class, null, null) as AnalyticsTracker,
        errorMapper = scope.a(ApiErrorMapper::class, null, null) as ApiErrorMapper,
        keyboardShower = scope.a(KeyboardShower::class, null, null) as KeyboardShower,
        sendInvitation = scope.a(SendInvitation::class, null, null) as SendInvitation
    )
}
