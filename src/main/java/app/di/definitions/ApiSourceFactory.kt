package app.di.definitions

import app.albus.domain.repository.ApiHeaders
import app.address.data.ImageDownloader

/**
 * Provide [ImageDownloader]
 */
internal object ApiSourceFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, ImageDownloader> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): ImageDownloader {
        // ImageDownloader takes ApiHeaders, the same unqualified dependency that TokenMapper
        // receives.
        val albusApi = p1.a<ApiHeaders>(ApiHeaders::class, null, null)
        return ImageDownloader(albusApi)
    }
}
