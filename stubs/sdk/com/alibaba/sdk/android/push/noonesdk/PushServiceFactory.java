/*
 * Stand-in for the Aliyun mobile push SDK, which no package registry serves.
 * It has only the members the app calls. The push service it gives receives no pushes: it makes
 * one device id per install (kept in the app's preferences), and register reports success.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public final class PushServiceFactory {

    private static final String PREFERENCES_NAME = "push_service_stand_in";
    private static final String KEY_DEVICE_ID = "device_id";

    private static volatile StandInPushService service;

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        service = new StandInPushService(context.getApplicationContext());
    }

    public static CloudPushService getCloudPushService() {
        StandInPushService current = service;
        if (current == null) {
            throw new IllegalStateException("PushServiceFactory.init has not been called");
        }
        return current;
    }

    private static final class StandInPushService implements CloudPushService {

        private final Context context;

        StandInPushService(Context context) {
            this.context = context;
        }

        @Override
        public synchronized void register(Context context, CommonCallback callback) {
            if (callback != null) {
                callback.onSuccess(getDeviceId());
            }
        }

        @Override
        public synchronized String getDeviceId() {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
            String deviceId = preferences.getString(KEY_DEVICE_ID, null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
            }
            return deviceId;
        }
    }
}
