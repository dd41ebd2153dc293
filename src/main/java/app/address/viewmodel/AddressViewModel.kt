/*
 * Exposes an address fetch as a LiveData stream of Result2 states, plus a loading flag and an
 * error-visibility flag that screens observe separately. Each loadAddress call builds a new
 * liveData coroutine that starts once observed, marks loading, and calls the loader's api.
 * showError and hideError only flip the error flag and never touch the fetch.
 */
package app.address.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.address.data.AddressLoader
import app.chat.state.Result2
import co.velririx.albus.china.domain.model.Address
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AddressViewModel(val repository: AddressLoader) : ViewModel() {
    /**
     * Starts at false so observers see an idle state before any fetch begins.
     */
    private val loading = MutableLiveData<Boolean>().also { it.value = false }
    private val showError = MutableLiveData<Boolean>()

    // Emits Loading, then Success with the fetched address or Failure on error
    fun loadAddress(): LiveData<Result2<Address?>> = liveData {
        try {
            loading.value = true
            emit(Result2.Loading)
            val basicInfo = repository.api.fetchAddress()
            emit(Result2.Success(basicInfo))
        } catch (e: Exception) {
            Timber.e(e)
            // The exception is logged locally and also reported to Crashlytics before Failure is
            // emitted.
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        } finally {
            // Runs after both Success and Failure, so the loading flag always returns to false.
            loading.value = false
        }
    }

    fun getLoading(): LiveData<Boolean> = loading

    fun getShowError(): LiveData<Boolean> = showError

    fun showError() {
        showError.value = true
    }

    fun hideError() {
        showError.value = false
    }
}
