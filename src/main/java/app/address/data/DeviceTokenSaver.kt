/*
 * saveDeviceToken stores the token in shared preferences, reached by casting source to
 * DataSourceFactoryImpl. It returns the same token unchanged, and apply writes it to disk in the
 * background.
 */
package app.address.data

import app.albus.domain.repository.ApiEndpoints
import app.repository.DataSourceFactoryImpl

class DeviceTokenSaver(val source: ApiEndpoints) : Converter<String, String> {
    suspend fun saveDeviceToken(token: String): String {
        (source as DataSourceFactoryImpl).appModule.sharedPreferences.edit()
            .putString("co.velririx.albus.china.KEY_ALBUS_DEVICE_TOKEN", token).apply()
        
        return token
    }
}
