/*
 * Builds Gson instances that parse BigDecimal values with BigDecimalDeserializer. It is exposed
 * through GsonProvider.create().
 */
package app.albus.error

import co.velririx.albus.china.data.source.remote.deserializer.BigDecimalDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.math.BigDecimal

class GsonFactory : GsonProvider {

    fun createGson(): Gson {
        val builder = GsonBuilder()
        // A new builder and Gson are made on every call, so nothing is shared between callers.
        builder.registerTypeAdapter(BigDecimal::class.java, BigDecimalDeserializer())
        return builder.create()
    }

    override fun create(): Gson = createGson()
}
