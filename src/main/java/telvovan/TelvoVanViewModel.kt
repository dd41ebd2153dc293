/*
 * Loads the order history in two steps inside viewModelScope: the user is fetched and saved first,
 * and only if that succeeds are the orders fetched. Each outcome lands in its own LiveData, so the
 * screen observes the orders and the three error streams separately. loading keeps two loads from
 * overlapping and is cleared whatever the outcome.
 */
package telvovan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.data.MeFetcher
import app.address.data.MeSaver
import app.address.data.OrderListFetcher
import co.velririx.albus.china.domain.model.Order
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The shop's order history: refreshes the user (with the address the orders go to) and then
 * loads the orders. A failure to refresh the user goes to addressError; a network failure while
 * loading the orders goes to networkError, any other failure to error.
 */
class TelvoVanViewModel(
    private val meFetcher: MeFetcher,
    private val orderListFetcher: OrderListFetcher,
    private val meSaver: MeSaver
) : ViewModel() {

    /**
     * Starts as false, so the first loadOrders is not refused.
     */
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    private val _orders = MutableLiveData<List<Order>>()
    val orders: LiveData<List<Order>> get() = _orders

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> get() = _error

    private val _networkError = MutableLiveData<Throwable>()
    val networkError: LiveData<Throwable> get() = _networkError

    private val _addressError = MutableLiveData<Throwable>()
    val addressError: LiveData<Throwable> get() = _addressError

    /** The layout shows its progress bar while this is true: the same value as loading. */
    fun getState(): LiveData<Boolean> = loading

    fun loadOrders() {
        // A load already running is not started twice.
        if (_loading.value == true) return
        // Set synchronously before launching, so a second call on the main thread sees true at
        // once.
        _loading.value = true
        viewModelScope.launch {
            try {
                try {
                    // With no session there is no user to refresh; loading the orders then fails as well.
                    meFetcher.upstream.fetchMeDetails()?.let { meSaver.saveMe(it) }
                } catch (e: Exception) {
                    report(e)
                    _addressError.value = e
                    // Returning here skips the orders; the finally below still clears loading.
                    return@launch
                }
                try {
                    _orders.value = orderListFetcher.upstream.fetchOrders()
                } catch (e: IOException) {
                    report(e)
                    _networkError.value = e
                } catch (e: Exception) {
                    report(e)
                    _error.value = e
                }
            } finally {
                // Runs on every path, including the early return and cancellation, so loading does
                // not stay true.
                _loading.value = false
            }
        }
    }

    private fun report(e: Exception) {
        Timber.e(e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
