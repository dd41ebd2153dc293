package app.session

import android.content.SharedPreferences

/**
 * Both the read and the writes hit these exact key strings, so renaming one loses the stored
 * value.
 */
class UserPrefs(val preferences: SharedPreferences) {

    /**
     * The same preferences, under the name that the notification helper, the start-up screen and
     * the device token saver read them by.
     */
    val sharedPreferences: SharedPreferences
        get() = preferences

    /////////////////////////////////////
    // General
    /////////////////////////////////////

    fun hasAuthToken(): Boolean {
        // A missing token and a stored empty string both count as no token.
        return !preferences.getString("co.velririx.albus.china.KEY_ALBUS_AUTH_TOKEN", null).isNullOrEmpty()
    }

    fun setWalkThroughNeeded(hasReadTutorial: Boolean) {
        // apply() updates memory at once and writes to disk in the background.
        preferences.edit().putBoolean("co.velririx.albus.china.KEY_NEED_WALK_THROUGH", hasReadTutorial).apply()
    }

    fun setShareDiscountCheckNeeded(needed: Boolean) {
        preferences.edit().putBoolean("co.velririx.albus.china.PREF_KEY_NEED_TO_CHECK_SHARE_DISCOUNT_DEADLINE", needed).apply()
    }

}
