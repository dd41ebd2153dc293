/*
 * Address entry screen. It fills a consignee, phone, region and detail form, checks it, saves it
 * through AddressViewModel, and then starts the registration, recommended or payment screen,
 * passing their results back to the host activity. Observers created in onActivityCreated turn
 * view-model LiveData changes into calls through AddressSelectionListener, which this fragment
 * implements. addressData holds the chosen region; it is set from a loaded address or a picker
 * result and read when the payment button is pressed. onCreateView must run before
 * onActivityCreated because it assigns the lateinit binding and reads the arguments.
 */
package app.address.edit

import app.address.holder.AddressSelection
import app.address.holder.FamousCityDataHolder as FamousCityAddress
import app.address.holder.ProvinceDataHolder as ProvinceAddress
import app.auth.register.AuthMode
import app.chat.state.OnboardingStep
import app.chat.state.Result2
import app.helper.KeyboardShower
import app.ui.binding.AddressFormBinding
import app.ui.orderbar.OrderBarController
import app.util.cancelScope
import app.util.createScope
import app.util.launchScoped
import app.util.showToast
import co.velririx.albus.china.R
import co.velririx.albus.china.data.exception.UnauthorizedException
import co.velririx.albus.china.domain.model.Address
import co.velririx.albus.china.domain.model.address.City
import co.velririx.albus.china.domain.model.address.CityType
import co.velririx.albus.china.domain.model.address.District
import co.velririx.albus.china.domain.model.address.Province
import co.velririx.albus.china.domain.model.address.ProvinceType
import co.velririx.albus.china.ui.address.SelectAddressActivity
import co.velririx.albus.china.ui.main.MainActivity
import co.velririx.albus.china.ui.payment.PaymentActivity
import co.velririx.albus.china.ui.recommended.RecommendedActivity
import co.velririx.albus.china.ui.registration.RegistrationActivity
import j.z.AppUtils
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/**
 * Implements AddressSelectionListener so the nested observer and watcher classes can call back
 * into it. It is its own coroutine scope, which onDestroy cancels.
 */
class AddressEditFragment : Fragment(), AddressSelectionListener, CoroutineScope by createScope() {

    companion object {
        /**
         * Request codes passed to startActivityForResult and matched in onActivityResult.
         */
        private const val SELECT_ADDRESS = 1
        private const val REGISTRATION = 2
        private const val PAYMENT = 3
        private const val RECOMMENDED = 4

        /**
         * Null optional values are left out of the bundle. Bundle.getInt then returns 0 for them
         * in onCreateView, not the -1 field default.
         */
        fun newInstance(
            monthFirstDate: Long,
            defaultLayoutHeight: Int?,
            activityName: String?,
            photoPackID: String?
        ): AddressEditFragment {
            val fragment = AddressEditFragment()

            val arguments = Bundle()
            // This key string must match the one read in onCreateView.
            arguments.putLong("monthFistDate", monthFirstDate)
            defaultLayoutHeight?.let { arguments.putInt("defaultLayoutHeight", it) }
            activityName?.let { arguments.putString("activity", it) }
            photoPackID?.let { arguments.putString("photoPackId", it) }
            fragment.arguments = arguments
            return fragment
        }
    }

    private val uiHelper: KeyboardShower by inject()
    private val viewModel: AddressViewModel by viewModel()

    /**
     * These defaults remain only when the fragment has no arguments. A bundle from newInstance
     * that lacks a key yields 0 or null instead.
     */
    private var monthFirstDate: Long = -1L
    private var defaultLayoutHeight: Int = -1
    private var activityName: String? = null
    private var photoPackId: String? = null
    private lateinit var binding: AddressFormBinding
    /**
     * The selected region. bindAddress or a SELECT_ADDRESS result sets it, and openPayment reads
     * its province, city and district names. If it is null, those names become empty strings and
     * the region check fails.
     */
    private var addressData: AddressSelection? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.setViewModel(viewModel)
        // The observers use the activity as lifecycle owner, so they stay tied to the activity and
        // not to this fragment's view.
        viewModel.fetchAddress().observe(activity!!, AddressResultObserver(this))
        viewModel.getSaveSucceeded().observe(activity!!, PhoneNumberStateObserver(this))
        viewModel.getImageSelectDone().observe(activity!!, NavigationStateObserver(this))
        viewModel.getDestination().observe(activity!!, ScreenObserver(this))
        // Opens the screen with focus and the keyboard on the consignee field.
        scrollToView(binding.consigneeEdit)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("### onActivityResult: requestCode[$requestCode], resultCode[$resultCode]")


        when (requestCode) {
            SELECT_ADDRESS -> {
                if (resultCode == Activity.RESULT_OK) {
                    val address = data?.getSerializableExtra("addressHolder") as AddressSelection
                    this.addressData = address
                    binding.addressInput.setText(address.getDisplayName())
                }
                // Focus moves to the detail field after the picker closes, whether or not a region
                // was chosen.
                scrollToView(binding.addressDetailEdit)
            }

            REGISTRATION -> {
                if (resultCode == Activity.RESULT_OK) {
                    Timber.d("### being back from Phone number registration.")
                    // After registration succeeds, routing is asked for again with the same source
                    // activity name. ScreenObserver then picks the next screen.
                    viewModel.routeFromSource(activityName)
                }
            }

            PAYMENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    Timber.d("### being back from Payment")
                    Timber.d("### onActivityResult: REQUEST_CODE_PAYMENT ")
                    Timber.d("### onActivityResult: finish")

                    // Builds a new result intent from chosen payment extras and finishes the host
                    // with RESULT_OK. If data is null the result carries no extras. For a non-OK
                    // result nothing happens and the screen stays open.
                    val intent = Intent()
                    data?.let {
                        intent.putExtra("monthFistDate", it.getLongExtra("monthFirstDate", -1))
                        intent.putExtra("activity", it.getStringExtra("activity"))
                        intent.putExtra("itemId", it.getIntExtra("itemId", -1))
                        intent.putExtra("descriptionUrl", it.getStringExtra("descriptionUrl"))
                        intent.putExtra("orderId", it.getStringExtra("orderId"))
                        Timber.d("### onActivityResult: " + "photoPackID: " + it.getStringExtra("photoPackId"))
                        intent.putExtra("photoPackId", it.getStringExtra("photoPackId"))

                    }
                    activity?.run {
                        setResult(Activity.RESULT_OK, intent)
                    }
                    activity?.run {
                        finish()
                    }
                }

            }
            RECOMMENDED -> {
                val resultIntent = Intent()
                // With null data, nothing happens and the screen stays open. With data but a
                // non-OK result, it still finishes, passing that result code on with no extras.
                data?.let { intent ->
                    if (resultCode == Activity.RESULT_OK) {
                        resultIntent.putExtra("monthFistDate", intent.getLongExtra("monthFistDate", -1))
                        resultIntent.putExtra("activity", intent.getStringExtra("activity"))
                        resultIntent.putExtra("itemId", intent.getIntExtra("itemId", -1))
                        resultIntent.putExtra("descriptionUrl", intent.getStringExtra("descriptionUrl"))
                        resultIntent.putExtra("orderId", intent.getStringExtra("orderId"))
                        Timber.d("### onActivityResult: " + "photoPackID: " + intent.getStringExtra("photoPackId"))
                        resultIntent.putExtra("photoPackId", intent.getStringExtra("photoPackId"))
                    }
                    activity?.run {
                        setResult(resultCode, resultIntent)
                    }
                    activity?.run {
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // binding must be set here before onActivityCreated, the text watchers or the order bar
        // handlers touch it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address, container, false)
        binding.lifecycleOwner = this


        arguments?.let {
            monthFirstDate = it.getLong("monthFistDate")
            defaultLayoutHeight = it.getInt("defaultLayoutHeight")
            activityName = it.getString("activity")
            photoPackId = it.getString("photoPackId")
        }

        // Setup Order Bar buttons
        with(OrderBarController) {
            // The right button runs openPayment through a method reference that fits
            // OnClickListener's View parameter. The left one runs goBack, and the order button
            // does nothing.
            applyState(
                bind = binding.includeBottomNavigation,
                state = addressType(),
                rightActionListener = View.OnClickListener(::openPayment),
                leftActionListener = View.OnClickListener { goBack() },
                orderActionListener = View.OnClickListener { }
            )
        }

        // Each field gets its own watcher. Any edit to any of them clears all four error messages.
        binding.consigneeEdit.addTextChangedListener(AddressTextWatcher(this))
        binding.phoneInput.addTextChangedListener(AddressTextWatcher(this))
        binding.addressInput.addTextChangedListener(AddressTextWatcher(this))
        binding.addressDetailEdit.addTextChangedListener(AddressTextWatcher(this))

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels coroutines started through launchScoped, such as a pending delayed keyboard
        // show.
        cancelScope()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bindAddress(address: Address) {
        // Rebuilds a selection from names only, so ids are -1 and child lists are empty. For
        // example, province "A", city "A", district "D" becomes a FamousCityAddress of city A and
        // district D. Province "P" with city "C" becomes a ProvinceAddress.
        this.addressData = if (address.province == address.city) {
            FamousCityAddress(
                city = City(-1, address.city, emptyList(), CityType.FAMOUS_CITY),
                district = District(-1, address.district)
            )
        } else {
            ProvinceAddress(
                province = Province(-1, address.province, emptyList(), ProvinceType.COMPATIBLE),
                city = City(-1, address.city, emptyList(), CityType.NORMAL),
                district = District(-1, address.district)
            )
        }
    }

    /**
     * Called by PhoneNumberStateObserver after a save succeeds, so a good save leads straight to
     * routing.
     */
    override fun fetchAddress() = viewModel.routeFromSource(activityName)

    /**
     * Focus changes at once. The keyboard is shown from a coroutine in this fragment's scope, so
     * it is dropped if the scope is cancelled first.
     */
    private fun scrollToView(view: View) {
        view.requestFocus()
        launchScoped {
            uiHelper.showKeyboardDelayed(view)
        }
    }

    private fun validateAddress(address: Address): Boolean {
        // The checks do not stop at the first failure. Each failing rule sets its own field error,
        // so all problems appear together and the result is false if any one fails.
        var isValidated = true

        if (address.consignee.isNullOrEmpty()) {
            isValidated = false
            binding.consigneeLayout.error = getString(R.string.error_no_name)
        }

        // The phone number must be all digits and exactly 11 characters long.
        if (!AppUtils.isAllDigits(address.phoneNumber.orEmpty()) || address.phoneNumber?.length != 11) {
            isValidated = false
            binding.phoneNumberLayout.error = getString(R.string.error_invalid_phone_number)
        }

        // One error covers all three region parts. A missing selection in openPayment gives "" for
        // each and lands here.
        if (address.province.isNullOrEmpty() || address.city.isNullOrEmpty() || address.district.isNullOrEmpty()) {
            isValidated = false
            binding.addressLayout.error = getString(R.string.error_invalid_address)
        }

        if (address.detail.isNullOrEmpty()) {
            isValidated = false
            binding.addressDetailLayout.error = getString(R.string.error_invalid_address_detail)
        }

        return isValidated
    }

    override fun openSelectAddress() {
        startActivityForResult(
            SelectAddressActivity.createIntent(activity!!),
            SELECT_ADDRESS
        )
        // Swaps in a slide-up animation for the opened screen.
        activity?.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
    }

    override fun openRegistration() {
        startActivityForResult(
            RegistrationActivity.createIntent(
                activity!!,
                AuthMode.REGISTRATION
            ), REGISTRATION
        )
        activity?.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
    }


    /**
     * Closes the host activity as RESULT_CANCELED, with backHome set to false in the result.
     */
    private fun goBack() {
        Timber.d("### onBack")
        activity?.run {
            val intent = Intent()

            intent.putExtra("backHome", false)
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
    }


    /**
     * Reads the fields at click time and saves only when validateAddress passes. The save outcome
     * comes back through getSaveSucceeded to PhoneNumberStateObserver.
     */
    private fun openPayment(view: View) {
        val selection = addressData
        // No id is sent; only the form fields and the selection are filled.
        val address = Address(
            phoneNumber = binding.phoneInput.text.toString(),
            consignee = binding.consigneeEdit.text.toString(),
            detail = binding.addressDetailEdit.text.toString(),
            province = selection?.getProvinceName() ?: "",
            city = selection?.getCityName() ?: "",
            district = selection?.getDistrictName() ?: ""
        )

        if (validateAddress(address)) {
            viewModel.saveAddress(address)
        }
    }

    /**
     * true goes on to routing through fetchAddress. false shows the generic error toast.
     */
    private class PhoneNumberStateObserver(private val listener: AddressSelectionListener) : Observer<Boolean> {
        override fun onChanged(t: Boolean) {
            if (t) {
                listener.fetchAddress()
            } else {
                listener.showUnknownError()
            }
        }
    }

    /**
     * Only true opens the region picker. false is ignored.
     */
    private class NavigationStateObserver(private val listener: AddressSelectionListener) : Observer<Boolean> {
        override fun onChanged(state: Boolean) {
            if (state) {
                listener.openSelectAddress()
            }
        }
    }

    /**
     * Casts the listener back to AddressEditFragment to read its private fields. Any destination
     * other than the three handled below throws IllegalArgumentException.
     */
    private class ScreenObserver(private val listener: AddressSelectionListener) : Observer<OnboardingStep> {

        override fun onChanged(destination: OnboardingStep) {
            when (destination) {
                OnboardingStep.PHONE_NUMBER_REGISTRATION -> {
                    listener.openRegistration()
                }
                OnboardingStep.RECOMMENDED -> {
                    val fragment = listener as AddressEditFragment
                    fragment.startActivityForResult(
                            RecommendedActivity.createIntent(fragment.activity, fragment.monthFirstDate, fragment.defaultLayoutHeight),
                            RECOMMENDED)

                }
                OnboardingStep.PAYMENT -> {
                    val fragment = listener as AddressEditFragment
                    val intent = PaymentActivity.createIntent(fragment.activity, fragment.monthFirstDate, fragment.defaultLayoutHeight)

                    // Extra payment flags depend on the source name. "ShopActivity" adds the shop
                    // flag, and "ReOrderActivity" adds the photo pack id and the reorder flag. Any
                    // other name adds neither.
                    if ("ShopActivity" == fragment.activityName) {
                        intent.putExtra("is_shop_activity", true)
                    } else if ("ReOrderActivity" == fragment.activityName) {
                        intent.putExtra("photoPackId", fragment.photoPackId)
                        intent.putExtra("is_reorder_activity", true)
                    }

                    fragment.startActivityForResult(intent, PAYMENT)

                }
                else -> {
                    throw IllegalArgumentException("Unsupported Screen -> [ $destination ]")
                }
            }
        }
    }

    /**
     * On success with a non-null address, empty consignee, phone or detail values do not overwrite
     * what is already typed. bindAddress restores addressData so payment works without picking the
     * region again. A success with null data changes nothing.
     */
    private class AddressResultObserver(private val listener: AddressSelectionListener) : Observer<Result2<Address?>> {

        override fun onChanged(result: Result2<Address?>) {

            if (result is Result2.Success) {

                result.data?.run {
                    val fragment = listener as AddressEditFragment

                    if (!consignee.isNullOrEmpty()) {
                        fragment.binding.consigneeEdit.setText(consignee)
                    }

                    if (!phoneNumber.isNullOrEmpty()) {
                        fragment.binding.phoneInput.setText(phoneNumber)
                    }

                    // Unlike the other fields, this is set even when the full address text is empty.
                    fragment.binding.addressInput.setText(AppUtils.getFullAddress(this))

                    // Must run for a loaded address, because the address text field alone does not
                    // set addressData, which openPayment reads.
                    listener.bindAddress(this)

                    if (!detail.isNullOrEmpty()) {
                        fragment.binding.addressDetailEdit.setText(detail)
                    }
                }

            }

            if (result is Result2.Failure) {

                if (result.error is UnauthorizedException) {
                    val fragment = listener as AddressEditFragment
                    // MainActivity is started without finishing this screen, and the error toast
                    // below is still shown.
                    fragment.startActivity(MainActivity.newIntent(fragment.activity, fragment.monthFirstDate))
                }

                // Shown for every failure, including the unauthorized case.
                listener.showError(result.error)
            }

        }

    }

    override fun showError(exception: Exception) = this.showToast(exception)

    override fun showUnknownError() = this.showToast(R.string.error_message_unknown)

    private class AddressTextWatcher(private val listener: AddressSelectionListener) : TextWatcher {

        override fun afterTextChanged(editable: Editable?) { /* Not used **/ }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) { /* Not used **/ }

        // Clears every field error whatever field changed. It also runs on the setText calls made
        // when a loaded address fills the form.
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = (listener as AddressEditFragment).run {
            binding.consigneeLayout.error = null
            binding.phoneNumberLayout.error = null
            binding.addressLayout.error = null
            binding.addressDetailLayout.error = null
        }
    }

}
