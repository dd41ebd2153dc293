/*
 * Builds a ServiceStatusEntity from a response body by parsing the object at data.status with a
 * Gson from gsonFactory, or the whole body as a ServiceStatusEntity when data or status is
 * missing.
 */
package co.velririx.albus.china.data.source.remote.deserializer

import app.albus.error.GsonFactory
import app.albus.error.GsonProvider
import app.data.remote.typeref.ServiceStatusTypeToken
import co.velririx.albus.china.data.model.ServiceStatusEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

internal class ServiceStatusEntityDeserializer(
    val gsonFactory: GsonProvider = GsonFactory())
  : JsonDeserializer<ServiceStatusEntity> {

  override fun deserialize(body: JsonElement?, type: Type?,
      context: JsonDeserializationContext?): ServiceStatusEntity = parseServiceStatus(body)

  fun parseServiceStatus(json: JsonElement?): ServiceStatusEntity {
    val gson = gsonFactory.create()
    val data = json?.asJsonObject?.get("data") as JsonObject?
    val statusJson = data?.getAsJsonObject("status")
    if (statusJson != null) {
      return gson.fromJson(statusJson.toString(), ServiceStatusTypeToken().type)
    } else {
      // apply default
      return gson.fromJson(json, ServiceStatusEntity::class.java)
    }
  }
}
