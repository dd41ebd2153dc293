/*
 * Pairs a device token string with its platform, which defaults to Android, and an enabled flag.
 */
package co.velririx.albus.china.data.model

data class DeviceTokenEntity(
    val token: String,
    val platform: String = "Android",
    val enabled: Boolean = true
)
