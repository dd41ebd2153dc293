/*
 * Caches each Kotlin class's JVM binary name in a concurrent map, so repeated lookups return the
 * stored string.
 */
package app.cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNameCache {

    @JvmField
    val cache: MutableMap<KClass<*>, String> = ConcurrentHashMap()

    @JvmStatic
    fun nameOf(kc: KClass<*>): String {
        return cache[kc] ?: kc.java.name.also { cache[kc] = it }
    }
}
