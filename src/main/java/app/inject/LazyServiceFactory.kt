/*
 * Hands out services from the global Koin container lazily: the lookup runs on first access,
 * without synchronization, through LazyServiceLambda.
 */
package app.inject

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object LazyServiceFactory {

    @JvmStatic
    fun service(): Koin = GlobalContext.get()

    @JvmStatic
    @JvmOverloads
    fun <T> lazyOf(c: Class<T>): Lazy<T> = lazy(
        LazyThreadSafetyMode.NONE,
        LazyServiceLambda(
            c,
            scope = null,
            fallback = null
        ) as () -> T
    )
}
