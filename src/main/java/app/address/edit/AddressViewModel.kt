package app.address.edit

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.address.data.AddressFetcher
import app.address.data.AddressSaver
import app.address.data.FirstCampaignFetcher
import app.analytics.AnalyticsTracker
import app.chat.state.OnboardingStep
import app.chat.state.Result2
import app.session.UserPrefs
import app.util.preferences
import app.util.sharedPreferences
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.Address
import kotlinx.coroutines.launch
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AddressViewModel(
    private val session: UserPrefs,
    private val preferenceStore: AnalyticsTracker,
    private val addressRepository: AddressFetcher,
    private val addressSaver: AddressSaver,
    private val orderRepository: FirstCampaignFetcher
) : ViewModel() {

    /**
     * Starts false so observers see a not-loading state before any call.
     */
    private val loading = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Emits a boolean when successfully saved, or fails and catch an exception.
     */
    private val saveSucceeded = MutableLiveData<Boolean>()
    fun getSaveSucceeded(): LiveData<Boolean> = saveSucceeded

    fun saveAddress(address: Address) = viewModelScope.launch {
        loading.value = true
        try {
            addressSaver.saveAddress(address)
            saveSucceeded.value = true
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            saveSucceeded.value = false
        } finally {
            loading.value = false
        }
    }

    fun fetchAddress(): LiveData<Result2<Address?>> = liveData {
        loading.value = true
        emit(Result2.Loading)
        try {
            // Without an auth token nothing is fetched and a null address is emitted as Success. A
            // fetched address is saved before emitting, so a failed save emits Failure instead.
            val address =
                if (!session.hasAuthToken()) null
                else addressRepository.upstream.fetchLastDeliveryAddresses()?.also {
                    // Saves the fetched address as well.
                    addressSaver.saveAddress(it)
                }
            emit(Result2.Success(address))
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        } finally {
            loading.value = false
        }
    }

    fun getLoading(): LiveData<Boolean> = loading

    private val destination = MutableLiveData<OnboardingStep>()
    fun getDestination(): LiveData<OnboardingStep> = destination

    /**
     * Routes to:
     * - phone number registration, if unauthenticated,
     * - payment, if the source is `ShopActivity`, if the first campaign has no product, or on failure,
     * - recommended, otherwise.
     */
    fun routeFromSource(source: String?) = viewModelScope.launch {
        loading.value = true
        try {
            // The auth check runs before the source check, so an unauthenticated user coming from
            // ShopActivity still goes to phone registration.
            if (!session.hasAuthToken()) {
                destination.value = OnboardingStep.PHONE_NUMBER_REGISTRATION
                return@launch
            }
            if (source == "ShopActivity") {
                destination.value = OnboardingStep.PAYMENT
                return@launch
            }
            // A campaign whose product id is empty counts as having no product, so it routes to
            // payment. Any other id routes to recommended.
            destination.value = orderRepository.upstream.fetchFirstCampaign().let {
                if (!it.product?.id.isNullOrEmpty()) OnboardingStep.RECOMMENDED
                else OnboardingStep.PAYMENT
            }
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            // Any failure while fetching the campaign falls back to payment, so a destination is
            // always emitted.
            destination.value = OnboardingStep.PAYMENT
        } finally {
            // The early return@launch exits still run this finally, so loading is always reset.
            loading.value = false
        }
    }

    /**
     * Emits true when image selection is completed.
     */
    private val imageSelectDone = MutableLiveData<Boolean>()
    fun getImageSelectDone(): LiveData<Boolean> = imageSelectDone

    /**
     * Logs the first end of image selection once and remembers it in the preferences.
     */
    fun markFirstImageSelectEnd() {
        val context = preferenceStore.context
        // The event is logged only while the stored flag is false. The flag is then set to true,
        // so later calls skip logging.
        if (!context.sharedPreferences()
                .getBoolean(context.getString(R.string.preferences_name_first_select_image_end), false)) {
            preferenceStore.logEvent("first_select_image_end")
            context.preferences().edit {
                putBoolean(context.getString(R.string.preferences_name_first_select_image_end), true)
            }
        }
    }

    fun onAddressClick() {
        imageSelectDone.value = true
    }
}
