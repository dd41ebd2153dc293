package app.di.definitions

import app.albus.error.ErrorParser
import app.albus.error.GsonProvider

/**
 * Provide [ErrorParser]
 */
internal object ApiWrapperFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, ErrorParser> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): ErrorParser {
        // ErrorParser depends only on a GsonProvider, requested without a qualifier.
        val gsonProvider = p1.a<GsonProvider>(GsonProvider::class, null, null)
        return ErrorParser(gsonProvider)
    }
}
