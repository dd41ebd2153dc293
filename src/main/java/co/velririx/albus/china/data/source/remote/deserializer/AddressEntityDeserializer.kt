/*
 * Builds an AddressEntity from a response body. The object at data.address is parsed with a Gson
 * from gsonFactory, and a JSON null there yields the shared blank address. Any body lacking
 * data.address is parsed whole as an AddressEntity, and deserialize only forwards to parseAddress.
 */
package co.velririx.albus.china.data.source.remote.deserializer

import app.albus.error.GsonFactory
import app.albus.error.GsonProvider
import app.data.remote.typeref.AddressTypeToken
import co.velririx.albus.china.data.model.AddressEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.lang.reflect.Type

internal class AddressEntityDeserializer(
    val gsonFactory: GsonProvider = GsonFactory()): JsonDeserializer<AddressEntity> {

  companion object {
    /**
     * Returned for every JSON-null address; all six fields are empty strings.
     */
    val emptyAddress = AddressEntity(province = "", city = "", district = "",
        detail = "", phoneNumber = "", consignee = "")
  }

  override fun deserialize(
      body: JsonElement?, type: Type?,
      context: JsonDeserializationContext?): AddressEntity = parseAddress(body)

  fun parseAddress(json: JsonElement?): AddressEntity {
    // Throws if the body, or a data value such as JSON null, is not an object.
    val data = json?.asJsonObject?.get("data") as JsonObject?

    if (data != null && data.has("address")) {
      val addressElement = data["address"]

      // if no 'address' data exists,
      if (addressElement is JsonNull) {
        return emptyAddress
      } else {
        val gson = gsonFactory.create()
        return gson.fromJson(data.getAsJsonObject("address").toString(), AddressTypeToken().type)
      }
    } else {
      // apply default
      return gsonFactory.create().fromJson(json, AddressEntity::class.java)
    }
  }
}
