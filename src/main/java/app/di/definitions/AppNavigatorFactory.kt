package app.di.definitions

import app.util.navigation.AppNavigator
import kotlin.jvm.functions.Function2

/**
 * Creates AppNavigator with no dependencies; scope and parameters go unused.
 */
object AppNavigatorFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = AppNavigator()
}
