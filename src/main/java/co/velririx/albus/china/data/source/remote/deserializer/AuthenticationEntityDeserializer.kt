/*
 * Builds an AuthenticationEntity from a response body by parsing the object at data.authentication
 * with a Gson from gsonFactory. When that object is absent, the whole body is parsed instead, and
 * deserialize just forwards to parseAuthentication.
 */
package co.velririx.albus.china.data.source.remote.deserializer

import app.albus.error.GsonFactory
import app.albus.error.GsonProvider
import app.data.remote.typeref.AuthenticationTypeToken
import co.velririx.albus.china.data.model.AuthenticationEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

internal class AuthenticationEntityDeserializer(
    val gsonFactory: GsonProvider = GsonFactory()): JsonDeserializer<AuthenticationEntity> {

  override fun deserialize(body: JsonElement?, type: Type?,
      context: JsonDeserializationContext?): AuthenticationEntity = parseAuthentication(body)

  fun parseAuthentication(json: JsonElement?): AuthenticationEntity {
    val gson = gsonFactory.create()
    val data = json?.asJsonObject?.get("data") as JsonObject?
    val authenticationJson = data?.getAsJsonObject("authentication")
    if (authenticationJson != null) {
      return gson.fromJson(authenticationJson.toString(), AuthenticationTypeToken().type)
    } else {
      // apply default
      return gson.fromJson(json, AuthenticationEntity::class.java)
    }
  }
}
