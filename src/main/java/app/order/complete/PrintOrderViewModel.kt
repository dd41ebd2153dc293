/*
 * Places no order itself: placeOrder returns a LiveData that fetches and saves the user's details,
 * finds the requested photo pack in the top summary, fetches the order and logs it, emitting
 * Loading then Success or Failure while the shared loading flag is raised. markFirstPrintOrder
 * logs an event once, guarded by a stored boolean.
 */
package app.order.complete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.address.data.MeFetcher
import app.address.data.MeSaver
import app.address.data.OrderFetcher
import app.address.data.TopLoader
import app.analytics.AnalyticsTracker
import app.chat.state.Result2
import app.util.PreferenceHelper
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.Order
import co.velririx.albus.china.domain.model.PhotoPack
import common.util.StringUtils
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics

class PrintOrderViewModel(
        private val preferences: AnalyticsTracker,
        private val userRepository: MeFetcher,
        private val orderRepository: MeSaver,
        private val orderApi: OrderFetcher,
        private val photoPackRepository: TopLoader
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()

    /**
     * The liveData builder runs this block once the result gains an active observer, and each call
     * builds a new LiveData, so the fetches repeat per call.
     */
    fun placeOrder(photoPackId: String, orderId: String): LiveData<Result2<Pair<PhotoPack, Order>>> = liveData {
        loading.value = true
        emit(Result2.Loading)
        try {
            try {
                val me = userRepository.upstream.fetchMeDetails()!!
                orderRepository.saveMe(me)

                val topPhotoPacks = photoPackRepository.api.fetchTopSummary()!!
                // A null at any !!, including a photo pack id missing from the summary, throws and
                // is emitted as a Failure.
                val photoPack = topPhotoPacks.photoPacks?.find { it.id == photoPackId }!!

                val order = orderApi.upstream.fetchOrder(orderId)
                preferences.logOrder(me, order)
                emit(Result2.Success(photoPack to order))
            } catch (e: Exception) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                emit(Result2.Failure(e))
            }
        } finally {
            // This runs after success, failure or cancellation, so loading does not stay true once
            // the block ends.
            loading.value = false
        }
    }

    fun markFirstPrintOrder() {
        val tracker = preferences
        val context = tracker.context
        // An unset flag reads as false, so the event is logged on the first call and skipped once
        // true is stored.
        if (!PreferenceHelper.getPreferences(context)
                        .getBoolean(context.getString(R.string.preferences_name_first_print_order), false)) {
            tracker.logEvent("first_print_order")
            val trackerContext = tracker.context
            StringUtils.putBoolean(trackerContext, R.string.preferences_name_first_print_order,
                    PreferenceHelper.getEditor(trackerContext), true)
        }
    }
}
