/*
 * Builds a PaymentEntity from a response body by parsing the object at data.payment with a Gson
 * from gsonFactory, or the whole body as a PaymentEntity when data or payment is missing.
 */
package co.velririx.albus.china.data.source.remote.deserializer

import app.albus.error.GsonFactory
import app.albus.error.GsonProvider
import app.data.remote.typeref.PaymentTypeToken
import co.velririx.albus.china.data.model.PaymentEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

internal class PaymentEntityDeserializer(
    val gsonFactory: GsonProvider = GsonFactory()): JsonDeserializer<PaymentEntity> {

  override fun deserialize(body: JsonElement?, type: Type?,
      context: JsonDeserializationContext?): PaymentEntity = parsePayment(body)

  fun parsePayment(json: JsonElement?): PaymentEntity {
    val gson = gsonFactory.create()
    val data = json?.asJsonObject?.get("data") as JsonObject?
    val paymentJson = data?.getAsJsonObject("payment")
    if (paymentJson != null) {
      return gson.fromJson(paymentJson.toString(), PaymentTypeToken().type)
    } else {
      // apply default
      return gson.fromJson(json, PaymentEntity::class.java)
    }
  }
}
