package app.inject

import java.lang.reflect.Constructor

// Creates an exception through the given constructor with [t] as its cause; gives null if that fails.
class ThrowableWrapper(
    val mode: Int,
    val constructor: Constructor<*>
) : (Throwable) -> Throwable? {
    /**
     * Modes match constructor shapes: 0 takes (message, cause), 1 takes (cause), 2 (message) and 3
     * no arguments.
     */
    override fun invoke(t: Throwable): Throwable? = when (mode) {
        0 -> runCatching { constructor.newInstance(t.message, t) as Throwable }.getOrNull()
        1 -> runCatching { constructor.newInstance(t) as Throwable }.getOrNull()
        // initCause throws if the constructor already set a cause; runCatching turns that into
        // null.
        2 -> runCatching { (constructor.newInstance(t.message) as Throwable).apply { initCause(t) } }.getOrNull()
        3 -> runCatching { (constructor.newInstance() as Throwable).apply { initCause(t) } }.getOrNull()
        else -> throw NullPointerException()
    }
}
