/*
 * Builds a PhotoPackEntity from a response body by parsing the object at data.photoPack with a
 * Gson from gsonFactory, or the whole body as a PhotoPackEntity when data or photoPack is missing.
 */
package co.velririx.albus.china.data.source.remote.deserializer

import app.albus.error.GsonFactory
import app.albus.error.GsonProvider
import app.data.remote.typeref.PhotoPackTypeToken
import co.velririx.albus.china.data.model.PhotoPackEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

internal class PhotoPackEntityDeserializer(
    val gsonFactory: GsonProvider = GsonFactory())
  : JsonDeserializer<PhotoPackEntity> {

  override fun deserialize(body: JsonElement?, type: Type?,
      context: JsonDeserializationContext?): PhotoPackEntity = parsePhotoPack(body)

  fun parsePhotoPack(json: JsonElement?): PhotoPackEntity {
    val gson = gsonFactory.create()
    val data = json?.asJsonObject?.get("data") as JsonObject?
    val photoPackJson = data?.getAsJsonObject("photoPack")
    if (photoPackJson != null) {
      return gson.fromJson(photoPackJson.toString(), PhotoPackTypeToken().type)
    } else {
      // apply default
      return gson.fromJson(json, PhotoPackEntity::class.java)
    }
  }
}
