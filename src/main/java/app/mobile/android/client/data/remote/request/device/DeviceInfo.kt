package app.mobile.android.client.data.remote.request.device

/**
 * What the app tells the server about itself and the device it runs on, sent with every API
 * request by [DeviceHeaderInterceptor].
 */
data class DeviceInfo(
    val platform: String = "android",
    val appVersionName: String,
    val appVersionCode: Int,
    val manufacturer: String = android.os.Build.MANUFACTURER ?: "",
    val osVersion: String,
    val model: String,
    val deviceId: String
)
