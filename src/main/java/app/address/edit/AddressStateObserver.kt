/*
 * Turns each address-list load result into a call on AddressPageFragment. A success casts its data
 * to address items and passes them to setAddressList. A failure logs the error, shows the
 * unknown-error popup and finishes the host activity. Any other value is ignored.
 */
package app.address.edit

import androidx.lifecycle.Observer
import app.chat.state.Result2
import co.velririx.albus.china.domain.model.address.AddressListItem
import timber.log.Timber

/**
 * Observes the result of loading the address list for [AddressPageFragment].
 */
class AddressStateObserver(private val fragment: AddressPageFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (value) {
            is Result2.Success<*> -> {
                @Suppress("UNCHECKED_CAST")
                val addressList: List<AddressListItem> = value.data as List<AddressListItem>
                fragment.setAddressList(addressList)
            }
            is Result2.Failure -> {
                val t: Throwable = value.error
                Timber.e(t)

                fragment.showUnknownError()
                fragment.activity?.finish()
            }
        }
    }
}
