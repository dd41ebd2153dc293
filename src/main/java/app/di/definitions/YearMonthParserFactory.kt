package app.di.definitions

import app.helper.YearMonthParser
import kotlin.jvm.functions.Function2

/**
 * Builds a YearMonthParser with no dependencies; scope and parameters stay unused.
 */
object YearMonthParserFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = YearMonthParser()
}
