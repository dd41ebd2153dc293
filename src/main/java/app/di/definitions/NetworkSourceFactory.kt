package app.di.definitions

import app.helper.ApiErrorMapper
import app.albus.error.ErrorParser

/**
 * Provide [ApiErrorMapper]
 */
internal object NetworkSourceFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, ApiErrorMapper> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): ApiErrorMapper {
        // ApiErrorMapper is built from a single ErrorParser, requested without a qualifier.
        val errorParser = p1.a<ErrorParser>(ErrorParser::class, null, null)
        return ApiErrorMapper(errorParser)
    }
}
