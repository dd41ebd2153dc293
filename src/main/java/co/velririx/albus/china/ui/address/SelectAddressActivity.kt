/*
 * Drives a drill-down picker for a Chinese address: AddressPageFragment pages are pushed onto the
 * back stack, and every item chosen through the shared view model's currentItem is folded into
 * addressDataHolder. A Province starts a fresh ProvinceDataHolder, and a normal City is then
 * written into that holder, while a famous city replaces the holder outright. Back navigation pops
 * one page at a time and closes the screen with a slide-down animation once only the top page is
 * left.
 */
package co.velririx.albus.china.ui.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import co.velririx.albus.china.R
import app.ui.binding.FrameContainerBinding2 as ActivitySelectAddressBinding
import co.velririx.albus.china.domain.model.address.City
import co.velririx.albus.china.domain.model.address.CityType
import co.velririx.albus.china.domain.model.address.Province
import app.address.edit.AddressPageFragment.AddressPageType
import app.address.holder.AddressSelection
import app.address.holder.FamousCityDataHolder as FamousCityAddress
import app.address.holder.ProvinceDataHolder
import app.address.edit.AddressItemObserver
import app.address.edit.AddressListViewModel as SelectAddressViewModel
import app.address.edit.AddressPageFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectAddressActivity : AppCompatActivity() {

    /**
     * Unset until the first City or Province arrives, so reading it earlier throws.
     */
    lateinit var addressDataHolder: AddressSelection
    private lateinit var binding: ActivitySelectAddressBinding
    private val viewModel: SelectAddressViewModel by viewModel()

    companion object Launcher {
        fun createIntent(context: Context) =
            Intent(context, SelectAddressActivity::class.java)
    }

    override fun onBackPressed() {
        // The top page is itself on the back stack, so a count of 1 means the user is on the first
        // page, and popping it would leave an empty container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_address)
        binding.lifecycleOwner = this
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        // 선택된 도시/성을 주소 데이터에 반영
        viewModel.currentItem.observe(this, Observer { address ->
            when (address) {
                is City -> applyCity(address)
                is Province -> setProvinceHolder(address)
            }
        })
        // Registered after the holder update above: pushes the next level, or returns the holder.
        viewModel.currentItem.observe(this, AddressItemObserver(this))
        // Runs only on first creation, because after recreation the restored back stack already
        // holds the top page. Its tag also serves as the back-stack entry name.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.container,
                    AddressPageFragment.newInstance(AddressPageType.TOP),
                    "co.velririx.albus.china.ADDRESS_PAGE_NAME_TOP"
                )
                .addToBackStack("co.velririx.albus.china.ADDRESS_PAGE_NAME_TOP")
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item?.itemId == android.R.id.home) {
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun applyCity(city: City) {
        when (city.cityType) {
            CityType.FAMOUS_CITY -> addressDataHolder = FamousCityAddress(city, null)
            // Assumes a Province was selected earlier so that the holder is a ProvinceDataHolder.
            // Otherwise the cast fails, or the unset property throws.
            CityType.NORMAL -> (addressDataHolder as ProvinceDataHolder).city = city
        }
    }

    private fun setProvinceHolder(province: Province) {
        addressDataHolder = ProvinceDataHolder(province, null, null)
    }
}
