/*
 * For each request, copies it and adds the fixed header set from headers() in map order, leaving
 * out any name the request already carries. It then passes the copy on down the chain. Every added
 * value is first forced to printable ASCII.
 */
package app.mobile.android.client.data.remote.request.device

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers common to every API request: that the client wants JSON, the user agent, and
 * the app and device details of [deviceInfo]. A header the request already sets is kept.
 */
class DeviceHeaderInterceptor(
    private val deviceInfo: DeviceInfo,
    private val userAgent: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // OkHttp matches header names without regard to case, so a request that already sets
        // accept keeps its own value.
        headers().forEach { (name, value) ->
            if (request.header(name) == null) {
                builder.header(name, asciiOnly(value))
            }
        }
        return chain.proceed(builder.build())
    }

    /** OkHttp accepts only printable ASCII in a header value; a device name may hold more. */
    private fun asciiOnly(value: String): String =
        value.map { if (it in ' '..'~') it else '?' }.joinToString("")

    /**
     * A LinkedHashMap, so headers are added in this order; a model of "Café", for example, is sent
     * as "Caf?".
     */
    fun headers(): Map<String, String> = linkedMapOf(
        "Accept" to "application/json",
        "User-Agent" to userAgent,
        "X-Platform" to deviceInfo.platform,
        "X-App-Version" to deviceInfo.appVersionName,
        "X-App-Version-Code" to deviceInfo.appVersionCode.toString(),
        "X-OS-Version" to deviceInfo.osVersion,
        "X-Device-Manufacturer" to deviceInfo.manufacturer,
        "X-Device-Model" to deviceInfo.model,
        "X-Device-Id" to deviceInfo.deviceId
    )
}
