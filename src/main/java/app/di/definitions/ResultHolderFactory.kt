package app.di.definitions

import app.albus.error.GsonFactory

/**
 * Provide [GsonFactory]
 */
internal object ResultHolderFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, GsonFactory> {
    /**
     * Takes no dependencies; each call constructs a new GsonFactory.
     */
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): GsonFactory {
        return GsonFactory()
    }
}
