/*
 * A ViewModel that holds the walk-through page in LiveData and records start and end analytics
 * events. onStartClicked also clears the walk-through flag in UserPrefs.
 */
package app.ui.walkthrough

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.session.UserPrefs

/**
 * The walk-through screen's state: the page shown, and the settings it changes. Once the user
 * taps start, the walk-through is no longer needed, so the next launch goes straight to the top.
 */
class ConfigRepository(
    private val prefs: UserPrefs,
    private val analytics: AnalyticsTracker
) : ViewModel() {

    /**
     * Starts on page 0; setCurrentPage uses setValue, so it must be called on the main thread.
     */
    private val currentPage = MutableLiveData(0)

    fun getCurrentPage(): LiveData<Int> = currentPage

    fun setCurrentPage(page: Int) {
        currentPage.value = page
    }

    fun onWalkThroughShown() {
        analytics.logEvent("walk_through_start")
    }

    fun onStartClicked() {
        prefs.setWalkThroughNeeded(false)
        analytics.logEvent("walk_through_end")
    }
}
