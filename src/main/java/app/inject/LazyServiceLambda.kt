package app.inject

import org.koin.core.qualifier.Qualifier

class LazyServiceLambda(
    val clazz: Class<*>,
    val scope: Qualifier?,
    val fallback: (() -> Nothing)?
) : () -> Any? {

    // Looks the instance up and asks the registry a second time when the first lookup gives null.
    override fun invoke(): Any? = clazz.kotlin.let {
        // The retry passes the same class, scope and fallback as the first lookup.
        LazyServiceFactory.service().get(it, scope, fallback)
            ?: LazyServiceFactory.service().get(it, scope, fallback)
    }
}
