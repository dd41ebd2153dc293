/*
 * Holds the state of a phone-code auth flow: sending a code, a resend countdown and which screen
 * comes next. sendCode posts into a shared result LiveData, while requestCode returns a fresh one.
 * Both validate the number, submit it through authRepository.upstream and, on success, set
 * resendDeadline 60 seconds ahead, and the countdown reads only that deadline. showNextView turns
 * the current fragment into a navigation flag.
 */
package app.auth.register

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.address.data.AuthSubmitter
import app.analytics.AnalyticsTracker
import a.a.a.a.a.u.auth.AuthCodeFragment
import app.address.viewmodel.PhoneNumberFragment
import app.chat.state.Result2
import app.helper.OrderMapper
import app.util.PreferenceHelper
import app.util.addSeconds
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.AuthInput
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Date

class AuthViewModel(
    private val preferencesHelper: AnalyticsTracker,
    private val phoneValidator: OrderMapper,
    private val authRepository: AuthSubmitter
) : ViewModel() {
    private val _loading = MutableLiveData(false)
    private var mode = AuthMode.REGISTRATION
    /**
     * Filled only by sendCode; requestCode emits into its own LiveData instead.
     */
    private val _authResult = MutableLiveData<Result2<String>>()

    val showVerify = MutableLiveData<Boolean>()
    private val showSignUp = MutableLiveData<Boolean>()
    private val resendEnabled = MutableLiveData<Boolean>()
    private val countdownFinished = MutableLiveData<Boolean>()
    /**
     * Null until a submit succeeds; getRemainingSeconds treats null as zero time left.
     */
    private var resendDeadline: Date? = null
    fun setMode(authMode: AuthMode) {
        mode = authMode
    }

    /**
     * Runs in viewModelScope, so the send is cancelled when the ViewModel is cleared.
     */
    fun sendCode(
        phoneNumber: String,
    ) = viewModelScope.launch {
        _loading.value = true
        _authResult.value = Result2.Loading

        try {
            // An invalid number throws here, before any submit, and ends up as Failure in the
            // catch below.
            validatePhone(phoneNumber)
            authRepository.upstream.submitAuth(AuthInput(phoneNumber))
            _authResult.value = Result2.Success(phoneNumber)
            // Set only after submit returns, so a failed send leaves any earlier deadline in
            // place.
            resendDeadline = Date().addSeconds(60)
        } catch (it: Exception) {
            Timber.e(it)
            FirebaseCrashlytics.getInstance().recordException(it)
            _authResult.value = Result2.Failure(it)
        } finally {
            _loading.value = false
        }
    }

    /**
     * Each call builds a new LiveData whose block runs only once it is observed, so an unobserved
     * call never submits.
     */
    fun requestCode(
        phoneNumber: String
    ): LiveData<Result2<String>> =
        liveData<Result2<String>> {
            _loading.value = true
            emit(Result2.Loading)

            try {
                validatePhone(phoneNumber)
                authRepository.upstream.submitAuth(AuthInput(phoneNumber))
                resendDeadline = Date().addSeconds(60)
                emit(Result2.Success(phoneNumber))
            } catch (it: Exception) {
                Timber.e(it)
                FirebaseCrashlytics.getInstance().recordException(it)
                emit(Result2.Failure(it))
            } finally {
                _loading.value = false
            }

        }

    fun getCountdownFinished(): LiveData<Boolean> = countdownFinished
    fun getResendEnabled(): LiveData<Boolean> = resendEnabled
    fun getAuthResult(): LiveData<Result2<String>> = _authResult

    // Seconds left until a new code may be requested, never negative.
    fun getRemainingSeconds(): Int {
        val now = Date().time
        // Example: 59,500 ms left gives 59 after integer division; a past deadline gives a
        // negative difference, which is clamped to 0.
        val millis = (resendDeadline?.time ?: 0L) - now
        return ((if (millis < 0) 0L else millis) / 1000).toInt()
    }

    fun getShowSignUp(): LiveData<Boolean> = showSignUp

    private fun validatePhone(phoneNumber: String) {
        if (!phoneValidator.isValidPhone(phoneNumber)) {
            throw IllegalArgumentException("phoneNumber is illegal. phoneNumber=[$phoneNumber]")
        }
    }

    /**
     * Logs first_address_end only while the preference flag is false, then sets it with apply, so
     * repeat calls log nothing.
     */
    fun markFirstAddressSeen() {
        val context = preferencesHelper.context
        val sharedPreferences = PreferenceHelper.getPreferences(context)
        if (!sharedPreferences.getBoolean(
                context.getString(R.string.preferences_name_first_address_end),
                false
            )
        ) {
            preferencesHelper.logEvent("first_address_end")
            PreferenceHelper.getEditor(context)
                .putBoolean(context.getString(R.string.preferences_name_first_address_end), true)
                .apply()
        }
    }

    fun navigateToVerify() {
        showVerify.value = true
    }

    fun navigateToSignUp() {
        showSignUp.value = true
    }

    /**
     * Both modes send the phone-number fragment to verify and the code fragment to sign-up; any
     * other fragment changes no flag.
     */
    fun showNextView(it: Fragment) {
        when (mode) {
            AuthMode.REGISTRATION -> {
                Timber.d("### showNextViewOnRegistration(): registrationMode=$mode")
                when (it) {
                    is PhoneNumberFragment -> this.navigateToVerify()
                    is AuthCodeFragment -> this.navigateToSignUp()
                }
            }

            AuthMode.SIGN_IN -> {
                Timber.d("### showNextViewOnSignUp(): registrationMode=$mode")
                when (it) {
                    is PhoneNumberFragment -> this.navigateToVerify()
                    is AuthCodeFragment -> this.navigateToSignUp()
                }
            }
        }
    }

    fun startCountdown(): LiveData<Int> {
        return liveData {
            // Recomputed from the deadline on each tick, so delay drift does not pile up; with no
            // time left, nothing is emitted.
            var seconds = getRemainingSeconds()
            while (seconds > 0) {
                emit(seconds)
                delay(1000)
                seconds = getRemainingSeconds()
                Timber.d("### count down: $seconds")
            }
            // Reached only once the remaining seconds hit zero; if the LiveData is cancelled
            // first, the flag stays unset.
            countdownFinished.value = true
        }
    }
}
