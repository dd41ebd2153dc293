package app.util;

import android.content.Context;

/**
 * Time and preference-file helpers shared by the utilities.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The name of the private preferences file that PreferenceHelper keeps its flags in: the
     * app's default preferences file.
     */
    public static String getPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    /**
     * The current time as the app takes it: the device time less the debug offset that
     * AppUtils keeps.
     */
    public static long getServerTimeMillis() {
        return AppUtils.getServerTimeMillis();
    }
}
