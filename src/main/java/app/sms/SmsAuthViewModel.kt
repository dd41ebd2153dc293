/*
 * Drives the SMS authentication screen with LiveData flags and results. sendInvitation() posts a
 * code through invitationRepository in viewModelScope, exposes Loading and then Success or Failure
 * in result, and toggles loading around the call. getToken() emits whatever
 * tokenProvider.extractVerificationCode() returns, or null on error. markRequested() and
 * markSmsAuthenticated() only ever set their flags to true, and saveSmsAuthenticate() logs a
 * one-time event behind a stored preference flag.
 */
package app.sms

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.address.data.SendInvitation
import app.analytics.AnalyticsTracker
import app.chat.state.Result2
import app.helper.ApiErrorMapper
import app.helper.KeyboardShower
import app.util.PreferenceHelper
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.Invitation
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class SmsAuthViewModel(
    context: Context,
    private val preferenceStore: AnalyticsTracker,
    private val apiErrorMapper: ApiErrorMapper,
    private val tokenProvider: KeyboardShower,
    private val invitationRepository: SendInvitation
) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    private val _requested = MutableLiveData<Boolean>()
    val requested: LiveData<Boolean> get() = _requested

    private val _smsAuthenticated = MutableLiveData<Boolean>()
    val smsAuthenticated: LiveData<Boolean> get() = _smsAuthenticated

    private val _result = MutableLiveData<Result2<Boolean>>()
    val result: LiveData<Result2<Boolean>> get() = _result

    init {
        // Starts loading at false so observers see a value before any request; the other flags
        // stay null until they are marked.
        _loading.value = false
    }

    fun markRequested() {
        _requested.value = true
    }

    fun markSmsAuthenticated() {
        _smsAuthenticated.value = true
    }

    fun sendInvitation(code: String) = viewModelScope.launch {
        try {
            _loading.value = true
            _result.value = Result2.Loading
            invitationRepository.repository.sendInvitation(Invitation(code))
            _result.value = Result2.Success(true)
        } catch (exception: Exception) {
            Timber.e(exception)
            FirebaseCrashlytics.getInstance().recordException(exception)

            // mapping to new API error
            val error = if (exception is HttpException) {
                apiErrorMapper.toApiException(exception) ?: exception
            } else {
                exception
            }
            _result.value = Result2.Failure(error)
        } finally {
            _loading.value = false
        }
    }

    /**
     * Each call returns a new LiveData; its block runs on the first active observation and emits
     * one value.
     */
    fun getToken() = liveData<String?> {
        try {
            val getToken = tokenProvider.extractVerificationCode()
            emit(getToken)
        } catch (exception: Exception) {
            Timber.e(exception)
            FirebaseCrashlytics.getInstance().recordException(exception)
            emit(null)
        }
    }

    fun saveSmsAuthenticate() {
        val context = preferenceStore.context

        // The event is logged and the flag written only while the flag is false, so repeated calls
        // after the first do nothing.
        if (!PreferenceHelper.getPreferences(context).getBoolean(
                context.getString(R.string.preferences_name_sms_authenticate),
                false
            )
        ) {
            preferenceStore.logEvent("sms_authenticate")
            PreferenceHelper.getEditor(context).putBoolean(
                context.getString(R.string.preferences_name_sms_authenticate),
                true
            ).apply()
        }
    }
}
