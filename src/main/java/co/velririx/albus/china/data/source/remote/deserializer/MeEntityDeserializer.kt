/*
 * Builds a MeEntity from a response body. When data holds an account key, that object is parsed
 * with a Gson from gsonFactory; otherwise the whole body is parsed as a MeEntity.
 */
package co.velririx.albus.china.data.source.remote.deserializer

import app.albus.error.GsonFactory
import app.albus.error.GsonProvider
import app.data.remote.typeref.MeTypeToken
import co.velririx.albus.china.data.model.MeEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

internal class MeEntityDeserializer(
    val gsonFactory: GsonProvider = GsonFactory()): JsonDeserializer<MeEntity> {

  override fun deserialize(body: JsonElement?, type: Type?,
      context: JsonDeserializationContext?): MeEntity = parseMe(body)

  fun parseMe(json: JsonElement?): MeEntity {
    val gson = gsonFactory.create()
    val data = json?.asJsonObject?.get("data") as JsonObject?

    if (data != null && data.has("account")) {
      // A JSON-null account passes the has check but makes getAsJsonObject throw, since no null
      // case is handled here.
      return gson.fromJson(data.getAsJsonObject("account").toString(), MeTypeToken().type)
    } else {
      // apply default
      return gson.fromJson(json, MeEntity::class.java)
    }
  }
}
