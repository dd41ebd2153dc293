/*
 * Builds a ProductEntity from a response body. The object at data.product is parsed with a Gson
 * from gsonFactory, while a JSON-null product or a data object lacking product gives a default
 * ProductEntity(). Only a body with no data at all is parsed whole.
 */
package co.velririx.albus.china.data.source.remote.deserializer

import app.albus.error.GsonFactory
import app.albus.error.GsonProvider
import app.data.remote.typeref.ProductTypeToken
import co.velririx.albus.china.data.model.ProductEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.lang.reflect.Type

internal class ProductEntityDeserializer(
    val gsonFactory: GsonProvider = GsonFactory()): JsonDeserializer<ProductEntity> {

  override fun deserialize(body: JsonElement?, type: Type?,
      context: JsonDeserializationContext?): ProductEntity = parseProduct(body)

  fun parseProduct(json: JsonElement?): ProductEntity {
    // Throws if the body or the data value is not an object.
    val jsonObject = json?.asJsonObject?.get("data") as JsonObject?

    if (jsonObject != null) {
      if (jsonObject.has("product")) {
        val orderElement = jsonObject["product"]

        // if no 'product' data exists,
        if (orderElement is JsonNull) {
          return ProductEntity()
        } else {
          val gson = gsonFactory.create()
          return gson.fromJson(jsonObject.getAsJsonObject("product").toString(), ProductTypeToken().type)
        }
      } else {
        // Unlike a missing data object, a data object without product never leads to parsing the
        // whole body.
        return ProductEntity()
      }
    } else {
      // apply default
      return gsonFactory.create().fromJson(json, ProductEntity::class.java)
    }
  }
}
