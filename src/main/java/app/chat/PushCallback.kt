/*
 * Push SDK callback that ignores both its success and failure results.
 */
package app.chat

import com.alibaba.sdk.android.push.CommonCallback

class PushCallback : CommonCallback {

    override fun onSuccess(response: String) {}

    override fun onFailed(errorCode: String, errorMessage: String) {}
}
