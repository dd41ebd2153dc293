/*
 * Reads and writes one private SharedPreferences file whose name comes from
 * TimeUtils.getPreferencesName. Each mark method opens a fresh editor, stores one boolean under a
 * key from string resources and commits with apply, which writes to disk asynchronously.
 * markPastMonthCoachShown stores true; the other mark methods store false.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import co.velririx.albus.china.R;

public class PreferenceHelper {

    public static void markPrintAdded(Context context) {
        getEditor(context).putBoolean(context.getString(R.string.preferences_add_print), false).apply();
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(TimeUtils.getPreferencesName(context), Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static void markPastMonthCoachDismissed(Context context) {
        getEditor(context).putBoolean(context.getString(R.string.preferences_name_past_month_coach_dismiss), false).apply();
    }

    public static void markPastMonthCoachShown(Context context) {
        getEditor(context).putBoolean(context.getString(R.string.preferences_name_past_month_coach), true).apply();
    }

    public static void markSharePushSeen(Context context) {
        getEditor(context).putBoolean(context.getString(R.string.preferences_share_push), false).apply();
    }

    public static void markSmallImageSeen(Context context) {
        getEditor(context).putBoolean(context.getString(R.string.preferences_name_small_image), false).apply();
    }
}
