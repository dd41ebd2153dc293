/*
 * Provides the splash screen's startup actions: logging a URL scheme, recording the first launch,
 * and running the startup work that chooses the next onboarding step. launchStartup returns
 * LiveData that emits Loading and then starts three jobs at once on the IO dispatcher: fetching
 * and handling the service status, downloading the monthly card if it is not cached, and clearing
 * local data. Once all three have been awaited, it emits Success with WALK_THROUGH or TOP, or
 * Failure if any exception reaches the catch.
 */
package app.splash.dialog

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.address.data.LocalDataClearer
import app.address.data.MonthlyCardDownloader
import app.address.data.ServiceStatusHandler
import app.address.data.ServiceStatusLoader
import app.analytics.AnalyticsTracker
import app.chat.state.OnboardingStep
import app.chat.state.Result2
import app.session.UserPrefs
import app.util.AppUtils
import app.util.PreferenceHelper
import co.velririx.albus.china.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class StartupViewModel(
    private val context: Context,
    private val preferences: UserPrefs,
    private val settings: AnalyticsTracker,
    private val serviceRepository: ServiceStatusLoader,
    private val statusHandler: ServiceStatusHandler,
    private val fileSaver: MonthlyCardDownloader,
    private val settingsSyncer: LocalDataClearer
) : ViewModel() {

    fun saveSetting(urlEndpoint: String, place: String?) {
        settings.logUrlScheme(urlEndpoint, place)
    }

    /**
     * A missing flag counts as false, so the first call logs the event and saves the installation
     * date; once the flag is true, later calls do nothing.
     */
    fun markFirstLaunch() {
        val tracker = settings
        val trackerContext = tracker.context
        if (!PreferenceHelper.getPreferences(trackerContext)
                .getBoolean(trackerContext.getString(R.string.preferences_name_first_launch), false)
        ) {
            tracker.logEvent("first_launch")
            tracker.preferences.preferences.edit()
                .putLong("co.velririx.albus.china.PREF_KEY_INSTALLATION_DATE", Date().time)
                .apply()
            // Store the flag so the first launch is only recorded once
            PreferenceHelper.getEditor(trackerContext).putBoolean(
                trackerContext.getString(R.string.preferences_name_first_launch),
                true
            ).apply()
        }
    }

    fun launchStartup(
        familyCode: Long,
        qrCode: String,
        memberId: File
    ): LiveData<Result2<OnboardingStep>> {
        // The block runs when the returned LiveData gets an active observer, and each call builds
        // a new LiveData, so the jobs run again.
        return liveData {
            emit(Result2.Loading)

            // In a supervisor scope a failed job fails only its await below, which the catch turns
            // into Failure; otherwise it would cancel the scope and escape the catch.
            withContext(Dispatchers.IO) { supervisorScope {
                try {
                    val serviceStatus = async {
                        val status = serviceRepository.api.getServiceStatus()
                            ?: throw IllegalStateException("ServiceStatus is null")
                        statusHandler(status)
                    }

                    val fileSave = async {
                        // When the card for familyCode is already cached, this job finishes at
                        // once with nothing to do.
                        if (!AppUtils.isMonthlyCardCached(context, familyCode)) {
                            fileSaver(MonthlyCardDownloader.MonthlyCardInput(qrCode, memberId))
                        }
                    }

                    val settingsSync = async {
                        settingsSyncer.clearAll()
                    }

                    // If an earlier await throws, the later ones are skipped, but supervisorScope
                    // still waits for the remaining jobs to finish before it returns.
                    serviceStatus.await()
                    fileSave.await()
                    settingsSync.await()

                    // A missing key defaults to true, so the walkthrough is chosen unless the key
                    // has been stored as false.
                    if (preferences.preferences.getBoolean("co.velririx.albus.china.KEY_NEED_WALK_THROUGH", true)) {
                        emit(Result2.Success(OnboardingStep.WALK_THROUGH))
                    } else {
                        emit(Result2.Success(OnboardingStep.TOP))
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    emit(Result2.Failure(e))
                }
            } // supervisorScope
            }
        }
    }

}
