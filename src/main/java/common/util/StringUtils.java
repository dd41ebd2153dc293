/*
 * Static helpers with no state: joining text with a value, storing a boolean under a key named by
 * a string resource, and reading a calendar field with an offset.
 */
package common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * Small helpers for building strings and storing flags.
 */
public final class StringUtils {

    /**
     * Private so the class is never instantiated.
     */
    private StringUtils() {
    }

    /**
     * text followed by the string form of value ("null" for null).
     */
    public static String concat(String text, Object value) {
        // Java string conversion turns a null value into the text null.
        return text + value;
    }

    /**
     * Stores value under the key named by the string resource keyRes and applies the edit.
     */
    public static void putBoolean(Context context, int keyRes, SharedPreferences.Editor editor, boolean value) {
        // apply writes in the background and returns at once; it commits every pending put on this
        // editor, not only this one.
        editor.putBoolean(context.getString(keyRes), value).apply();
    }

    /**
     * The calendar's field plus delta, e.g. Calendar.MONTH (2) with delta 1 gives the month as
     * 1 to 12.
     */
    public static int formatCalendar(Calendar calendar, int field, int delta) {
        return calendar.get(field) + delta;
    }
}
