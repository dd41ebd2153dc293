package app.di.definitions

import app.albus.domain.repository.ApiHeaders
import app.address.data.TokenMapper

/**
 * Provides an instance of [TokenMapper]
 */
internal object LocalSourceFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, TokenMapper> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): TokenMapper {
        // TokenMapper is built from ApiHeaders alone, requested without any qualifier string.
        val albusApi = p1.a<ApiHeaders>(ApiHeaders::class, null, null)
        return TokenMapper(albusApi)
    }
}
