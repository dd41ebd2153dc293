/*
 * Stand-in for the Aliyun mobile push SDK, which no package registry serves:
 * the push service; it gives the device its id and registers it.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {

    void register(Context context, CommonCallback callback);

    String getDeviceId();
}
