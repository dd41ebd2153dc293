/*
 * Reads any JSON value as text and turns it into a BigDecimal.
 */
package co.velririx.albus.china.data.source.remote.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.math.BigDecimal

class BigDecimalDeserializer : JsonDeserializer<BigDecimal> {
  override fun deserialize(body: JsonElement?, type: Type?, context: JsonDeserializationContext?)
      : BigDecimal = parseBigDecimal(body)

  fun parseBigDecimal(json: JsonElement?): BigDecimal {
    val str = json?.asString
    // The text keeps its scale, so "12.50" gives 12.50. Non-numeric text throws
    // NumberFormatException, and a null element falls through to zero.
    val res = str?.let { BigDecimal(str) }
    return (res ?: BigDecimal.ZERO)
  }
}
