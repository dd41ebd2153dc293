/*
 * Stand-in for the Aliyun mobile push SDK, which no package registry serves:
 * the result of a call to the push service.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
