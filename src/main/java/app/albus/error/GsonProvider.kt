package app.albus.error

import com.google.gson.Gson

/**
 * Gives the Gson that the entity deserializers parse with; ErrorParser casts it to GsonFactory.
 */
interface GsonProvider {
    fun create(): Gson
}
