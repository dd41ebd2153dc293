/*
 * Reacts to a tapped address list entry by moving the picker one level deeper or by finishing it.
 * A province or a city opens a new AddressPageFragment on top of the current one and records it on
 * the back stack, so Back returns to the previous list. A district completes the holder owned by
 * the activity and returns that holder as the activity result.
 */
package app.address.edit

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.address.holder.FamousCityDataHolder as FamousCityAddress
import app.address.holder.ProvinceDataHolder as ProvinceAddress
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.address.AddressListItem
import co.velririx.albus.china.domain.model.address.City
import co.velririx.albus.china.domain.model.address.District
import co.velririx.albus.china.domain.model.address.Province
import co.velririx.albus.china.ui.address.SelectAddressActivity
import timber.log.Timber

class AddressItemObserver<T>(private val activity: SelectAddressActivity): Observer<T> {
    override fun onChanged(value: T) {
        // The cast throws if the observed LiveData emits anything other than an AddressListItem,
        // so T is in effect fixed by the source being observed.
        val selectedItem = value as AddressListItem
        Timber.d("### selected AddressListItem: ${selectedItem.javaClass.simpleName}")
        when (selectedItem) {
            is Province -> {
                // add rather than replace keeps the province list alive beneath the new city page,
                // and the tag matches the back-stack name.
                activity.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left, R.anim.nothing)
                    .add(R.id.container, AddressPageFragment.newInstanceForProvince(selectedItem), "co.velririx.albus.china.ADDRESS_PAGE_NAME_CITY")
                    .addToBackStack("co.velririx.albus.china.ADDRESS_PAGE_NAME_CITY")
                    .commit()
            }
            is City -> {
                activity.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left, R.anim.nothing)
                    .add(R.id.container, AddressPageFragment.newInstanceForCity(selectedItem), "co.velririx.albus.china.ADDRESS_PAGE_NAME_DISTRICT")
                    .addToBackStack("co.velririx.albus.china.ADDRESS_PAGE_NAME_DISTRICT")
                    .commit()
            }
            is District -> {
                // Only the two holder kinds shown receive the district; any other holder is still
                // returned below without it.
                activity.addressDataHolder.apply {
                    when (this) {
                        is FamousCityAddress -> district = selectedItem
                        is ProvinceAddress -> district = selectedItem
                    }
                }
                val intent = Intent().apply {
                    // The caller reads the finished holder back from the addressHolder extra.
                    putExtra("addressHolder", activity.addressDataHolder)
                }
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
