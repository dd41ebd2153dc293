package app.address.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.address.data.AddressListFetcher
import app.data.repository.address.AddressRepositoryImpl
import app.chat.state.Result2
import co.velririx.albus.china.domain.model.address.AddressListItem

class AddressListViewModel(private val repository: AddressListFetcher) : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    private val selectedItem = MutableLiveData<AddressListItem>()

    init {
        loading.value = false
    }

    val isLoading: LiveData<Boolean> get() = loading

    val currentItem: LiveData<AddressListItem> get() = selectedItem

    fun selectItem(item: AddressListItem) {
        selectedItem.value = item
    }

    /**
     * Each call returns a new LiveData whose block runs once it gets an active observer, so every
     * call fetches again.
     */
    fun loadAddresses(): LiveData<Result2<List<AddressListItem>>> = liveData<Result2<List<AddressListItem>>> {
        try {
            // The flag is raised before Loading is emitted, and the finally block lowers it on
            // success and failure alike.
            loading.value = true
            emit(Result2.Loading)
            // A repository that is not AddressRepositoryImpl makes this cast throw, and that ends
            // as Failure.
            val result = (repository.addressRepository as AddressRepositoryImpl).remoteDataSource.getAddressList()
            emit(Result2.Success(result))
        } catch (exception: Exception) {
            s.a.a_2.c.a(exception)
            k.e.d.k.e.a().a(exception)
            emit(Result2.Failure(exception))
        } finally {
            loading.value = false
        }
    }
}
