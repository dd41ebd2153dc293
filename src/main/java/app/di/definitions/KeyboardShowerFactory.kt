package app.di.definitions

import app.helper.KeyboardShower
import kotlin.jvm.functions.Function2

/**
 * Its only argument is i.a.a.v.a(scope), the same call AnalyticsTracker's factory passes first.
 */
object KeyboardShowerFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = KeyboardShower(
        i.a.a.v.a(scope)
    )
}
