/*
 * Captures ServiceStatusEntity as a Gson type token for deserializing responses.
 */
package app.data.remote.typeref

import co.velririx.albus.china.data.model.ServiceStatusEntity
import com.google.gson.reflect.TypeToken

internal class ServiceStatusTypeToken : TypeToken<ServiceStatusEntity>()
