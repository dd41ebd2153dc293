package app.address.edit

import co.velririx.albus.china.domain.model.Address
import kotlinx.coroutines.Job

/**
 * What the address form's observers call back into.
 */
interface AddressSelectionListener {
    fun bindAddress(address: Address)

    /** Routes on to the next screen once the address is saved. */
    fun fetchAddress(): Job

    fun openSelectAddress()

    fun openRegistration()

    fun showError(exception: Exception)

    fun showUnknownError()
}
