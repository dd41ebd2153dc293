/*
 * Holds a device token, with platform defaulting to "Android" and enabled to true.
 */
package co.velririx.albus.china.domain.model

data class DeviceToken(val token: String?, val platform: String? = "Android", val enabled: Boolean = true)
