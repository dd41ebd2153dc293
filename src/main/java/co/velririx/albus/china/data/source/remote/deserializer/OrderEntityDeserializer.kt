/*
 * Builds an OrderEntity from a response body. The object at data.order is parsed with a Gson from
 * gsonFactory, a JSON null there yields an empty order, and a body without data.order is parsed
 * whole. Both data.order branches write a Timber debug line.
 */
package co.velririx.albus.china.data.source.remote.deserializer

import app.albus.error.GsonFactory
import app.albus.error.GsonProvider
import app.data.remote.typeref.OrderTypeToken
import co.velririx.albus.china.data.model.OrderEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import timber.log.Timber
import java.lang.reflect.Type

internal class OrderEntityDeserializer(
    val gsonFactory: GsonProvider = GsonFactory()): JsonDeserializer<OrderEntity> {

  override fun deserialize(body: JsonElement?, type: Type?,
      context: JsonDeserializationContext?): OrderEntity = parseOrder(body)

  fun parseOrder(json: JsonElement?): OrderEntity {
    val gson = gsonFactory.create()
    // Throws if the body or the data value is not an object.
    val data = json?.asJsonObject?.get("data") as JsonObject?

    if (data != null && data.has("order")) {
      val orderElement = data["order"]

      // if no 'order' data exists,
      if (orderElement is JsonNull) {
        Timber.d("### order is NULL")
        // A new blank order on every call, with an empty id and no items.
        return OrderEntity(id = "", orderItems = emptyList())
      } else {
        Timber.d("### order is NOT NULL")
        return gson.fromJson(data.getAsJsonObject("order").toString(), OrderTypeToken().type)
      }
    } else {
      // apply default
      return gson.fromJson(json, OrderEntity::class.java)
    }
  }
}
