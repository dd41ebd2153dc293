/*
 * Loads the first-order campaign and turns a campaign product's recommended album into a
 * RecommendAlbum. Each load is exposed as a LiveData stream that emits Loading, then Success or
 * Failure. Both loaders share the loading flag, posting true before their work and false in
 * finally. Exceptions are logged and reported to Crashlytics instead of being rethrown.
 * markFirstCampaignEnded sends an analytics event only once, guarded by a stored boolean
 * preference.
 */
package app.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.address.data.FirstCampaignFetcher
import app.address.data.RecommendAlbumSaver
import app.analytics.AnalyticsTracker
import app.chat.state.Result2
import app.util.PreferenceHelper
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.FirstCampaignForFirstOrder
import co.velririx.albus.china.domain.model.Product
import co.velririx.albus.china.domain.model.ProductType
import co.velririx.albus.china.domain.model.recommend.RecommendAlbum
import common.util.StringUtils
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirstCampaignViewModel(
    private val preferences: AnalyticsTracker,
    private val firstCampaignRepository: FirstCampaignFetcher,
    private val recommendAlbumCache: RecommendAlbumSaver,
) : ViewModel() {
    /**
     * Shared by both loaders and written with postValue, so it can be set from inside the liveData
     * coroutine.
     */
    val loading = MutableLiveData<Boolean>()

    fun loadRecommendAlbums(
        firstCampaign: Product,
        recommendAlbum: ProductType?
    ): LiveData<Result2<RecommendAlbum?>> = liveData {
        // A missing recommended album is not an error: the stream gets Success(null) and ends
        // without touching loading.
        when (recommendAlbum) {
            null -> {
                emit(Result2.Success(null))
                return@liveData
            }
        }

        loading.postValue(true)
        emit(Result2.Loading)
        try {
            val albus = toRecommendAlbum(firstCampaign.name, recommendAlbum)
            // The album is stored before Success is emitted, so an exception while storing yields
            // Failure instead of the album.
            recommendAlbumCache(albus)
            emit(Result2.Success(albus))
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        } finally {
            loading.postValue(false)
        }
    }

    fun loadFirstCampaign(): LiveData<Result2<FirstCampaignForFirstOrder?>> = liveData {
        loading.postValue(true)
        emit(Result2.Loading)
        try {
            // Any exception from the fetch is caught below, so observers see Failure rather than a
            // crash, and loading is reset in either case.
            val rs = firstCampaignRepository.upstream.fetchFirstCampaign()
            Timber.d("DEVUSERDEBUG $rs")
            emit(Result2.Success(rs))
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        } finally {
            loading.postValue(false)
        }
    }

    /**
     * Reads the flag through the tracker's context; when it is already true, nothing is logged or
     * written.
     */
    fun markFirstCampaignEnded() = with(preferences) {
        if (!PreferenceHelper.getPreferences(context).getBoolean(
                context.getString(R.string.preferences_name_first_campaign_end),
                false
            )
        ) {
            logEvent("first_campaign_end")
            // Persist the flag so the event is sent only once
            StringUtils.putBoolean(
                context,
                R.string.preferences_name_first_campaign_end,
                PreferenceHelper.getEditor(context),
                true
            )
        }
    }

    /**
     * name and color both take product.name; title comes from the campaign product instead.
     */
    fun toRecommendAlbum(productName: String?, product: ProductType) =
        RecommendAlbum(
            id = product.id,
            name = product.name,
            key = product.key,
            priority = product.priority,
            colorCode = product.colorCode,
            thumbnailURL = product.thumbnailURL,
            stockStatus = product.stockStatus,
            title = productName,
            color = product.name
        )
}
