package app.address.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.address.data.AddressLoader
import app.chat.state.Result2
import co.velririx.albus.china.domain.model.Address
import j.p.b0
import j.p.j0

class AddressViewModel(val repository: AddressLoader) : j0() {
    private val loading = b0<Boolean>().also { it.b(false) }
    private val showError = b0<Boolean>()

    // Emits Loading, then Success with the fetched address or Failure on error
    fun loadAddress(): LiveData<Result2<Address>> = liveData {
        try {
            loading.b(true)
            emit(Result2.Loading)
            val basicInfo = repository.api.fetchAddress()
            emit(Result2.Success(basicInfo))
        } catch (e: Exception) {
            s.a.a_2.c.a(e)
            k.e.d.k.e.a().a(e)
            emit(Result2.Failure(e))
        } finally {
            // Runs after both success and failure, so loading never stays true after an exception.
            loading.b(false)
        }
    }

    fun getLoading(): LiveData<Boolean> = loading

    fun getShowError(): LiveData<Boolean> = showError

    fun showError() {
        showError.b(true)
    }

    fun hideError() {
        showError.b(false)
    }
}
