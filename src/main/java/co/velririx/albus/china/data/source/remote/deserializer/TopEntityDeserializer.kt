/*
 * Builds a TopEntity from a response body by parsing the object at data.top with a Gson from
 * gsonFactory, or the whole body as a TopEntity when data or top is missing.
 */
package co.velririx.albus.china.data.source.remote.deserializer

import app.albus.error.GsonFactory
import app.albus.error.GsonProvider
import app.data.remote.typeref.TopTypeToken
import co.velririx.albus.china.data.model.TopEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

internal class TopEntityDeserializer(
    val gsonFactory: GsonProvider = GsonFactory()): JsonDeserializer<TopEntity> {

  override fun deserialize(body: JsonElement?, type: Type?,
      context: JsonDeserializationContext?): TopEntity = parseTop(body)

  fun parseTop(json: JsonElement?): TopEntity {
    val gson = gsonFactory.create()
    val data = json?.asJsonObject?.get("data") as JsonObject?
    val topJson = data?.getAsJsonObject("top")
    if (topJson != null) {
      // For {"data":{"top":{...}}} only the inner object's fields reach TopEntity; keys beside top
      // are ignored.
      return gson.fromJson(topJson.toString(), TopTypeToken().type)
    } else {
      // apply default
      return gson.fromJson(json, TopEntity::class.java)
    }
  }
}
