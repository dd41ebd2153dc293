/*
 * Keeps cart screen state for observers. Each operation launches a coroutine in viewModelScope,
 * calls one injected data source, and publishes the result to a private MutableLiveData that a
 * getter exposes as read-only LiveData. Every launched operation calls setState(true) before its
 * work and setState(false) afterwards. All of them share one failure path: log the exception,
 * record it to Crashlytics, post it to error and set itemRemoved. The Boolean flags here are only
 * ever set to true, except loading, which setLoading, checkEmptyCart and updateEmpty all write, so
 * the last of them to run decides its value.
 */
package app.cart.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address.data.GetShopItemCarts
import app.address.data.KeywordSaver
import app.address.data.ShopItemCartSaver
import app.chat.state.ToggleViewModel
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CartViewModel(
    private val cartRepository: GetShopItemCarts,
    private val itemUpdater: ShopItemCartSaver,
    private val productTypeSource: KeywordSaver
) : ToggleViewModel() {

    private val cartItems = MutableLiveData<List<ShopItemCartData>>()

    private val productAdded = MutableLiveData<Boolean>()

    private val countUpdated = MutableLiveData<Boolean>()

    private val itemRemoved = MutableLiveData<Boolean>()

    /**
     * Only startRefresh writes this, and nothing in this class sets it back to false.
     */
    private val refreshing = MutableLiveData<Boolean?>()

    private val isEmpty = MutableLiveData<Boolean?>()

    private val loading = MutableLiveData<Boolean>()

    private val hasItems = MutableLiveData<Boolean?>()

    private val error = MutableLiveData<Throwable?>()

    fun getProductAdded(): LiveData<Boolean> {
        return productAdded
    }

    fun getCountUpdated(): LiveData<Boolean> {
        return countUpdated
    }

    fun getItemRemoved(): LiveData<Boolean> {
        return itemRemoved
    }

    fun getRefreshing(): LiveData<Boolean?> {
        return refreshing
    }

    fun getCartItems(): LiveData<List<ShopItemCartData>> {
        return cartItems
    }

    fun getIsEmpty(): LiveData<Boolean?> {
        return isEmpty
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getHasItems(): LiveData<Boolean?> {
        return hasItems
    }

    fun getError(): LiveData<Throwable?> {
        return error
    }

    fun startRefresh() {
        refreshing.value = true
    }

    fun updateCount(item: ShopItemCartData, count: Int): Job {
        return viewModelScope.launch {
            setState(true)
            // The new count is written onto the caller's item before saving, so if the save fails
            // the item still holds the new count.
            item.count = count
            try {
                itemUpdater.invoke(item)
                countUpdated.value = true
            } catch (e: Exception) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                error.value = e
                // A failed count update also sets itemRemoved, through the same failure path as
                // the other operations.
                markRemoved()
            } finally {
                // Runs after both success and failure, so setState(false) always follows the
                // setState(true) above.
                setState(false)
            }
        }
    }

    fun setLoading(loadings: Boolean) {
        loading.value = loadings
    }

    /** Flags [loading] when the cart holds no items in total. */
    fun checkEmptyCart(): Job {
        return viewModelScope.launch {
            setState(true)
            try {
                val shopItemCarts = cartRepository.execute()
                // Totals the quantities, not the entries, so items [count 2, count 0] give 2, and
                // an empty cart or one with only zero counts gives 0.
                var sum = 0
                for (shopItemCart in shopItemCarts) {
                    sum += shopItemCart.count
                }
                if (sum <= 0) {
                    setLoading(true)
                }
            } catch (e: Exception) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                error.value = e
                markRemoved()
            } finally {
                setState(false)
            }
        }
    }

    fun addProductType(item: ShopItemCartData): Job {
        return viewModelScope.launch {
            setState(true)
            try {
                // A null productTypeKey makes !! throw a NullPointerException, which the catch
                // below handles, so productAdded stays unset and error receives the exception.
                productTypeSource.invoke(item.productTypeKey!!)
                productAdded.value = true
            } catch (e: Exception) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                error.value = e
                markRemoved()
            } finally {
                setState(false)
            }
        }
    }

    fun loadSortedCart(): Job {
        return viewModelScope.launch {
            setState(true)
            try {
                // sortedWith returns a new, stable-sorted list, so items with equal keys keep the
                // order the repository returned them in.
                val shopItemCartDataList = cartRepository.execute()
                    .sortedWith(ProductTypeComparator())
                cartItems.value = shopItemCartDataList
                // Sets loading to true for an empty list and false otherwise, replacing any value
                // setLoading wrote earlier.
                updateEmpty(shopItemCartDataList)
            } catch (e: Exception) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                error.value = e
                markRemoved()
            } finally {
                setState(false)
            }
        }
    }

    fun updateEmpty(list: List<ShopItemCartData>) { loading.value = list.isEmpty() }

    /** Orders cart items by their product type key, a missing key first. */
    internal class ProductTypeComparator<T> : Comparator<T> {
        override fun compare(k1: T, k2: T): Int {
            // Kotlin's compareValues puts null before any non-null key; the casts throw
            // ClassCastException if this comparator is used on other types.
            return compareValues(
                (k1 as ShopItemCartData).productTypeKey,
                (k2 as ShopItemCartData).productTypeKey
            )
        }
    }

    /** Reports whether the cart holds any items ([hasItems]) or none ([isEmpty]). */
    fun updateCartStatus(): Job {
        return viewModelScope.launch {
            setState(true)
            try {
                val shopItemCarts = cartRepository.execute()
                var sum = 0
                for (shopItemCart in shopItemCarts) {
                    sum += shopItemCart.count
                }
                // For counts [2, 0] the sum is 2, so hasItems is set. Neither flag is ever reset
                // to false, so after calls with different cart contents both can read true.
                if (sum > 0) {
                    hasItems.value = true
                } else {
                    isEmpty.value = true
                }
            } catch (e: Exception) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                error.value = e
                markRemoved()
            } finally {
                setState(false)
            }
        }
    }

    /**
     * Called from every catch block, and the only place itemRemoved is set.
     */
    private fun markRemoved() {
        itemRemoved.value = true
    }

}
