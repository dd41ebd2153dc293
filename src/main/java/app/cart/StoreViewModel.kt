/*
 * Cart view model that exposes one-shot LiveData flags for screen events and a running total of
 * cart item quantities. The total comes from summing the count of every entry the repository
 * returns. refreshItemCount publishes that sum, and checkCartItems turns it into either a
 * has-items or an empty-cart event. The notify methods set their flag to true through value, so
 * they must be called on the main thread, and no method here resets a flag to false. clearCache
 * wipes stored cart state across preferences, helper storage and database tables.
 */
package app.cart

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address.data.GetShopItemCarts
import app.chat.state.ToggleViewModel
import app.util.PreferenceHelper
import co.velririx.albus.china.data.database.AppDatabase
import co.velririx.albus.china.domain.model.Product
import j.z.AppUtils
import kotlinx.coroutines.launch
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics

class StoreViewModel(
    private val context: Context,
    private val database: AppDatabase,
    private val repository: GetShopItemCarts
) : ToggleViewModel() {

    private val dataUpdated = MutableLiveData<Boolean>()
    private val cartCleared = MutableLiveData<Boolean>()
    private val numberChanged = MutableLiveData<Boolean>()
    private val hasItemsEvent = MutableLiveData<Boolean>()
    private val selectedProduct = MutableLiveData<Product>()
    private val emptyCartEvent = MutableLiveData<Boolean>()
    private val deleteEvent = MutableLiveData<Boolean>()
    /**
     * Set to 0 in init, so observers get a number before the first refresh finishes.
     */
    private val itemCount = MutableLiveData<Int>()

    init {
        itemCount.value = 0
    }

    /**
     * For entries with counts 2 and 3 this returns 5, and an empty cart gives 0. It runs the
     * repository call inside the caller's coroutine.
     */
    suspend fun getTotalCount(): Int = repository.execute().map { it.count }.sum()

    fun selectProduct(item: Product?) {
        selectedProduct.value = item
    }

    fun clearCache() {
        PreferenceHelper.markPrintAdded(context)
        AppUtils.clearSelectedAllDatabase(context)
        AppUtils.clearShopItemCart(context)
        database.clearPartialTables()
    }

    fun notifyDelete() {
        deleteEvent.value = true
    }

    fun getDeleteEvent(): LiveData<Boolean> = deleteEvent

    fun getItemCount(): LiveData<Int> = itemCount

    fun getNumberChanged(): LiveData<Boolean> = numberChanged

    fun refreshItemCount() = viewModelScope.launch {
        try {
            itemCount.value = getTotalCount()
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            // On any failure the count falls back to 0 after the exception is logged and reported.
            itemCount.value = 0
        }
    }

    fun getEmptyCartEvent(): LiveData<Boolean> = emptyCartEvent


    fun getDataUpdated(): LiveData<Boolean> = dataUpdated

    fun getHasItemsEvent(): LiveData<Boolean> = hasItemsEvent

    fun getSelectedProduct(): LiveData<Product> = selectedProduct

    fun getCartCleared(): LiveData<Boolean> = cartCleared

    fun notifyNumberChanged() {
        numberChanged.value = true
    }

    fun notifyDataUpdated() {
        dataUpdated.value = true
    }

    /**
     * Exactly one of the two events fires on success: a total above 0 gives has-items, and 0 gives
     * empty-cart.
     */
    fun checkCartItems() = viewModelScope.launch {
        try {
            if (getTotalCount() > 0) {
                hasItemsEvent.value = true
            } else {
                emptyCartEvent.value = true
            }
        } catch (e: Exception) {
            // On failure neither event fires; the exception is only logged and reported.
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun notifyCartCleared() {
        cartCleared.value = true
    }
}
