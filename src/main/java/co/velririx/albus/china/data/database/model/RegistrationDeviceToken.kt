/*
 * Bundles a token, an app version code and a notification flag; only id can be reassigned.
 */
package co.velririx.albus.china.data.database.model

data class RegistrationDeviceToken(
        var id: Int,
        val appVersionCode: Int,
        val token: String?,
        val notificationEnable: Boolean
        ) {

}
