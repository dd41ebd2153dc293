/*
 * Drives a login screen. login checks the phone number and code, authenticates through the
 * repository, and may report a first registration to TalkingData. It streams Loading, then Success
 * or Failure, through a LiveData builder. The shared _loading flag is set true at the start and
 * cleared in finally, so observers see it reset on both outcomes. authCodeSent and completed are
 * flags that callers set.
 */
package a.a.a.a.a.u.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.address.data.Authenticate
import app.address.data.MeFetcher
import app.analytics.AnalyticsTracker
import app.chat.state.Result2
import app.util.PreferenceHelper
import app.helper.OrderMapper
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.AuthInput
import co.velririx.albus.china.domain.model.Authentication
import com.tendcloud.appcpa.TalkingDataAppCpa
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class AuthViewModel(
        private val analytics: AnalyticsTracker,
        private val validator: OrderMapper,
        private val loginUseCase: Authenticate,
        private val meUseCase: MeFetcher
) : ViewModel() {
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * Only ever set to true, by markAuthCodeSent; nothing here resets it.
     */
    private val _authCodeSent = MutableLiveData<Boolean>()
    val authCodeSent: LiveData<Boolean>
        get() = _authCodeSent

    private val _completed = MutableLiveData<Boolean>()
    val completed: LiveData<Boolean>
        get() = _completed

    /**
     * Each call builds a new LiveData whose block runs once it has an active observer. It emits
     * Loading, then exactly one Success or Failure.
     */
    fun login(phoneNumber: String, authCode: String): LiveData<Result2<Authentication>> = liveData {
        _loading.value = true
        emit(Result2.Loading)
        try {
            // Bad input throws IllegalArgumentException here, so authenticate is never called and
            // the outer catch emits Failure.
            checkInput(phoneNumber, authCode)
            val authentication = loginUseCase.repository.authenticate(AuthInput(phoneNumber, authCode))
            // Runs before Success is emitted; a tracking error is logged and does not turn the
            // result into Failure.
            try {
                trackRegistration()
            } catch (e: Exception) {
                Timber.e(e)
            }
            emit(Result2.Success(authentication))
        } catch (e: Exception) {
            // Log locally and report to crash reporting
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        } finally {
            // Runs after both Success and Failure, so loading does not stay true once the block
            // ends.
            _loading.value = false
        }
    }

    fun markAuthCodeSent() {
        _authCodeSent.value = true
    }

    fun markCompleted() {
        _completed.value = true
    }

    /**
     * Acts only when fetchMeDetails returns non-null and analytics is enabled. The stored
     * preference flag stops onRegister from firing twice. Exceptions reach the caller.
     */
    suspend fun trackRegistration() {
        meUseCase.upstream.fetchMeDetails()?.let {
            if (!analytics.disabled) {
                val context = analytics.context
                val sp = PreferenceHelper.getPreferences(context)
                if (!sp.getBoolean(context.getString(R.string.preferences_name_on_register), false)) {
                    // Report the registration to TalkingData only once
                    TalkingDataAppCpa.onRegister(it.id)
                    PreferenceHelper.getEditor(context).putBoolean(
                            context.getString(R.string.preferences_name_on_register), true).apply()
                }
            }
        }
    }

    private fun checkInput(phoneNumber: String, authCode: String) {
        // Both checks must pass; a valid phone with an invalid code still fails.
        require(validator.isValidPhone(phoneNumber) && validator.isValidPostcode(authCode)) {
            "phoneNumber or authCode is invalid. phoneNumber=[$phoneNumber], authCode=[$authCode]."
        }
    }
}
