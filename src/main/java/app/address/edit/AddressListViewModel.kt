/*
 * Exposes an address list to the UI as LiveData of Result2 states, plus a loading flag and the
 * currently picked item. loadAddresses reads the list through the fetcher's repository and raises
 * the flag only while it works; selectItem stores a pick for currentItem observers.
 */
package app.address.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.address.data.AddressListFetcher
import app.repository.DataSourceFactoryImpl
import app.chat.state.Result2
import co.velririx.albus.china.domain.model.address.AddressListItem
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AddressListViewModel(private val repository: AddressListFetcher) : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    private val selectedItem = MutableLiveData<AddressListItem>()

    init {
        // Starts false so observers see an idle state before any load.
        loading.value = false
    }

    val isLoading: LiveData<Boolean> get() = loading

    val currentItem: LiveData<AddressListItem> get() = selectedItem

    fun selectItem(item: AddressListItem) {
        selectedItem.value = item
    }

    /**
     * Each call returns a new LiveData whose block runs once it is observed. It emits Loading,
     * then Success or Failure. The builder's main dispatcher allows setting loading.value
     * directly.
     */
    fun loadAddresses(): LiveData<Result2<List<AddressListItem>>> = liveData<Result2<List<AddressListItem>>> {
        try {
            loading.value = true
            emit(Result2.Loading)
            // A repository that is not DataSourceFactoryImpl makes this cast throw, and that ends
            // as Failure. The list comes from the bundled addresses.json.
            val result = (repository.repository as DataSourceFactoryImpl).appPreferences.loadAddresses()
            emit(Result2.Success(result))
        } catch (exception: Exception) {
            Timber.e(exception)
            FirebaseCrashlytics.getInstance().recordException(exception)
            emit(Result2.Failure(exception))
        } finally {
            // In finally so the flag clears after a failure as well.
            loading.value = false
        }
    }
}
