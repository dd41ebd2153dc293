/*
 * Backs the first main screen. sync() clears local data through syncRepository and reports
 * progress as a Result2 LiveData while toggling loading. recordDate() forwards a date to
 * timeRecorder. markFirstStart() logs a one-time analytics event guarded by a stored preference
 * flag.
 */
package app.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.address.data.LocalDataClearer
import app.analytics.AnalyticsTracker
import app.chat.state.Result2
import app.helper.NotificationHelper
import app.util.PreferenceHelper
import co.velririx.albus.china.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date
import timber.log.Timber

class FirstStartViewModel(
    private val preferenceStore: AnalyticsTracker,
    private val timeRecorder: NotificationHelper,
    private val syncRepository: LocalDataClearer
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()

    /**
     * Passes the given date, which may be null, together with a Date for the moment of the call.
     */
    fun recordDate(date: Date?) = timeRecorder.scheduleNextDayNoonAlarm(date, Date(System.currentTimeMillis()))

    /**
     * Each call returns a new LiveData whose block runs once it gains an active observer.
     * Observers see Loading, then Success(true) or Failure, and loading is set true and then false
     * in every case.
     */
    fun sync() = liveData<Result2<Boolean>> {
        try {
            loading.value = true
            emit(Result2.Loading)
            syncRepository.clearAll()
            emit(Result2.Success(true))
        } catch (exception: Exception) {
            Timber.e(exception)
            FirebaseCrashlytics.getInstance().recordException(exception)
            emit(Result2.Failure(exception))
        } finally {
            loading.value = false
        }
    }

    fun markFirstStart() {
        val context = preferenceStore.context
        val sharedPrefs = PreferenceHelper.getPreferences(context)
        val key = context.getString(R.string.preferences_name_first_main_screen_start)

        // first startの値が保存されていなければ保存する
        if (!sharedPrefs.getBoolean(key, false)) {
            // The event is sent only while the flag is false, and the flag is then set, so later
            // calls skip both; apply() writes the flag asynchronously.
            preferenceStore.logEvent("first_main_screen_start")
            PreferenceHelper.getEditor(context).putBoolean(
                key,
                true
            ).apply()
        }
    }
}
