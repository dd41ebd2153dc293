/*
 * Reads the referrer extra of a broadcast, URL-decodes it and splits it into &-separated key=value
 * pairs. Only the value of key a is kept, in the SharedPreferences file named after the app.
 */
package co.velririx.albus.china.receive;

import app.util.AppUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import co.velririx.albus.china.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class AlbusReferrerReceiver extends BroadcastReceiver {

    public static final String TAG = AlbusReferrerReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String rawReferrer = intent.getStringExtra("referrer");
            if (rawReferrer == null) {
                return;
            }
            // Decoding comes before splitting, so %26 and %3D in the raw text act as separators. A
            // malformed % escape throws IllegalArgumentException, which is caught, and nothing is
            // stored.
            String referrer = URLDecoder.decode(rawReferrer, "UTF-8");
            String[] attributions = referrer.split("&");
            SharedPreferences sharedPreferences = context.getSharedPreferences(AppUtils.getAppName(context), 0);
            // Only the value of the "a" parameter is stored
            for(String attribution : attributions) {
                String[] kvStrings = attribution.split("=");
                // A bare a or a= is skipped. With a=x=y only x is kept, and if a appears more than
                // once the last value wins.
                if(kvStrings.length > 1 && "a".equals(kvStrings[0])) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(context.getString(R.string.preferences_name_referrer), kvStrings[1]);
                    editor.apply();
                }
            }
        } catch (UnsupportedEncodingException ignored) {
        } catch (IllegalArgumentException ignored) {
        }
    }
}
