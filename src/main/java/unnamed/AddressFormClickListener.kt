/*
 * Handles clicks on the address edit form according to actionId. Action 0 goes back. Action 1
 * builds an Address from the chosen region and the typed fields, then saves it through the view
 * model only if the fragment's validation accepts it.
 */
package unnamed

import android.view.View
import co.velririx.albus.china.domain.model.Address

class AddressFormClickListener(
    val actionId: Int,
    val host: AddressEditFragment,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any actionId other than 0 or 1 throws NullPointerException.
        when (actionId) {
            0 -> AddressEditFragment.onBackClicked(host)
            1 -> {
                // Collects the form fields into an address and saves it once it validates.
                val address = Address(
                    province = (host.addressData?.address?.province ?: "").trim().toString(),
                    city = (host.addressData?.address?.city ?: "").trim().toString(),
                    district = (host.addressData?.address?.district ?: "").trim().toString(),
                    consignee = host.binding.consigneeEdit.text.toString().trim(),
                    phone = host.binding.phoneNumberEdit.text.toString().trim(),
                    detail = host.binding.addressDetailEdit.text.toString().trim()
                )

                // Region parts missing from addressData become empty strings, so validateAddress
                // receives empty values instead of null.
                if (host.validateAddress(address)) {
                    host.viewModel.saveAddress(address)
                }
            }
            else -> throw NullPointerException()
        }
    }

}
