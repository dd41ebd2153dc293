package app.inject

class LazyServiceLambda(
    val clazz: Class<*>,
    val scope: p.b.c.m.a_2?,
    val fallback: (() -> Nothing)?
) : () -> Any? {

    // Looks the instance up and asks the registry a second time when the first lookup gives null.
    override fun invoke(): Any? = clazz.kotlin.let {
        // The retry passes the same class, scope and fallback as the first lookup.
        LazyServiceFactory.service().a(it, scope, fallback)
            ?: LazyServiceFactory.service().a(it, scope, fallback)
    }
}
