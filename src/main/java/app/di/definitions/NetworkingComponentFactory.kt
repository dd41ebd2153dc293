package app.di.definitions

import app.helper.UriSchemeResolver
import kotlin.jvm.functions.Function2

/**
 * Despite the object name, this builds a UriSchemeResolver with no dependencies.
 */
object NetworkingComponentFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = UriSchemeResolver()
}
