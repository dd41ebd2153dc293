package app.inject

import p.b.c.g.c

object LazyServiceFactory {

    @JvmStatic
    fun service(): p.b.c.a_2 = c.b.a()

    /**
     * NONE mode skips locking, so concurrent first access may run the lookup twice.
     */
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
