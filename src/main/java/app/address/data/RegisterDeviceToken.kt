/*
 * Registers a push token by wrapping the raw string in DeviceToken and passing it to the
 * repository.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.DeviceToken

class RegisterDeviceToken (
    val repository: ApiService
) : UseCase<String, Unit> {

    suspend fun execute(pushToken: String) {
        val deviceToken = DeviceToken(pushToken)
        repository.registerDeviceToken(deviceToken)
    }
}
